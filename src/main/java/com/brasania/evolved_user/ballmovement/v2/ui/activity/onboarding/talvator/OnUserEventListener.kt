package com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.talvator

import app.bralador.BelreNiaListener

/** The onboarding host that every step fragment reports its choice to: the same events as BelreNiaListener. */
interface OnUserEventListener : BelreNiaListener
