package app.streak

/** What StreakNormalizer is built with; nothing calls a member of it. */
class NormalizeSessionsUseCase
