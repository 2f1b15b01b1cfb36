/*
 * A Gson type token that captures List<Promotion>, so generic deserialization keeps the element
 * type.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import com.brasania.evolved_user.ballmovement.v2.ui.model.Promotion
import com.google.gson.reflect.TypeToken

internal class PromotionsTypeToken : TypeToken<List<Promotion>>()
