/*
 * Merges catalog images with database images, drops duplicates, and puts custom images first.
 */
package background.images

import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

class ImageListLoader(
    private val localRequest : ImageCatalog ,
    private val roomDatabaseRepository : AppDao
) {

    suspend fun loadAllImages() : MutableList<ImageItem>{
            val loc = localRequest.items
            val db = roomDatabaseRepository.getAllImageItems()
            // LinkedHashSet keeps first-seen order and drops equal items, so a catalog item beats
            // an equal database item.
            val comb = LinkedHashSet<ImageItem>()
            comb.addAll(loc)
            comb.addAll(db)
            val list = comb.toList()
            val sorted = sortCustomFirst(list)
            return sorted
    }

    private fun sortCustomFirst(combList: List<ImageItem>): MutableList<ImageItem> {
        return combList.
            sortedWith(CustomFirstComparator()).toMutableList()
    }

    class CustomFirstComparator : Comparator<ImageItem> {
        override fun compare(o1: ImageItem, o2: ImageItem): Int {
            // Negating isCustom sorts custom items (false) before the rest. sortedWith is stable,
            // so each group keeps its merged order.
            return compareValues(!o1.isCustom, !o2.isCustom)
        }
    }
}
