package app.analytics2

// session: the call forms MainActivityViewModel uses for the two Firestore loggers. log with three
// levels (collection, document, key) goes to the period logger's path; log with two levels
// (collection, key) goes to the error reporter's document path. Both take an optional data map.

fun ErrorReporter.log(collectionName: String, documentName: String, key: String, data: Map<String, Any?>? = null) =
    PeriodEventLogger().logPeriodEvent(collectionName, documentName, key, emptyList<Any>(), data)

fun PeriodEventLogger.log(collectionName: String, key: String, data: Map<String, Any?>? = null) =
    ErrorReporter().logDocument(collectionName, key, emptyList<Any>(), data)
