/*
 * Orders VideoItemDataModel items by ascending index, so an item with index 2 sorts before one
 * with index 5.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.video.model.VideoItemDataModel
import java.util.Comparator

class ItemComparator : Comparator<VideoItemDataModel> {
    override fun compare(p1: VideoItemDataModel, p2: VideoItemDataModel): Int {
        return compareValues(p1.index, p2.index)
    }
}
