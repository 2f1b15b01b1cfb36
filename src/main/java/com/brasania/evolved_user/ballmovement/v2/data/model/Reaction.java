/*
 * Declares three fixed reaction constants, whose ordinals run 0 to 2 in declaration order.
 */
package com.brasania.evolved_user.ballmovement.v2.data.model;

public enum Reaction {
  LIKE,
  DISLIKE,
  NEUTRAL
}
