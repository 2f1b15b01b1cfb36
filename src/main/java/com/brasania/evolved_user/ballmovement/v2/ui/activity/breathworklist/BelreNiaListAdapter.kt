/*
 * Feeds a RecyclerView a mixed list of breathwork entries (BelreNiaUIModel) and AdView banners,
 * all held in one untyped mutable list. updateBreathWorks replaces the list contents, then
 * insertAdView may place a single banner near the top. getItemViewType maps each element's runtime
 * type to 1 or 2; onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * element back according to the holder type. Taps on an entry become BelreNiaAction values passed
 * with the entry to the onItemClicked callback.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.brasania.evolved_user.ballmovement.R
import app.belrenia.BelreNiaUiModel as BelreNiaUIModel

import com.google.android.gms.ads.AdView

@Suppress("NotifyDataSetChanged")
class BelreNiaListAdapter(
    val items: MutableList<Any> = mutableListOf(),
    private val sourceName: String,
    private val onItemClicked: (BelreNiaAction, BelreNiaUIModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Toutes les actions possibles sur un item de la liste */
    enum class BelreNiaAction {
        SEE_MORE,
        /**
         * Card taps send EDIT_BREATH_WORK for custom entries and SELECT_BREATH_WORK for the
         * others.
         */
        EDIT_BREATH_WORK,
        SELECT_BREATH_WORK,
        DELETE_CUSTOM_BREATH_WORK
    }

    companion object

    /** ViewHolder pour un exercice respiratoire */
    inner class BelreNiaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconImage: ImageView = view.findViewById(R.id.breath_work_list_iv)
        val descriptionText: TextView = view.findViewById(R.id.textView)
        val nameText: TextView = view.findViewById(R.id.textViewBelowCard)
        val timeText: TextView = view.findViewById(R.id.timeTV)
        val infoButton: ImageView = view.findViewById(R.id.info_image_btn)
        val editButton: ImageView = view.findViewById(R.id.edit_btn)
        val deleteButton: ImageView = view.findViewById(R.id.bin_btn)
        /**
         * Every bind resizes this card, and tapping it dispatches the edit or select action.
         */
        val secondOfferCard: CardView = view.findViewById(R.id.secondOfferCardView)
    }

    /** ViewHolder pour une publicité */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // -------------------------------------------------------------------------
    // Data updates
    // -------------------------------------------------------------------------

    @SuppressLint("NotifyDataSetChanged")
    fun updateBreathWorks(breathWorks: List<Any>) {
        /**
         * Clearing also drops any banner added earlier, so insertAdView has to run again after
         * each update to show an ad.
         */
        items.clear()
        items.addAll(breathWorks)
        notifyDataSetChanged()
    }

    /** Compte le nombre d’objets de type BelreNiaUIModel */
    private fun countBreathWorks(): Int =
        items.count { it is BelreNiaUIModel }

    /** Ajoute une bannière dans la liste (position 1 si le nombre d’exercices est pair, sinon 2) */
    fun insertAdView(adView: AdView) {
        val totalWorks = countBreathWorks()

        // Only breathwork models are counted, so a banner already in the list does not change the
        // parity: 4 entries give index 1, and 3 entries give index 2.
        val positionToAdd = if (totalWorks % 2 == 0) 1 else 2
        // Inserting at index size appends, while any larger index would throw. For example, 0
        // entries give index 1 and 1 entry gives index 2, and both exceed the size, so no banner
        // is added.
        if (positionToAdd <= items.size) {
            items.add(positionToAdd, adView)
            notifyItemInserted(positionToAdd)
        }
    }

    // -------------------------------------------------------------------------
    // Adapter overrides
    // -------------------------------------------------------------------------

    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is BelreNiaUIModel -> 1
            is AdView -> 2
            else -> throw IllegalArgumentException("Type d’item inconnu")
        }

    /**
     * These view types must match the values returned by getItemViewType, and any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> BelreNiaViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.breath_work_list_adapter, parent, false)
            )
            2 -> BannerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.banner_rv_catalog, parent, false)
            )
            else -> throw IllegalArgumentException("View type inconnu")
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BelreNiaViewHolder -> {
                val item = items[position] as BelreNiaUIModel
                bindBelreNiaViewHolder(holder, item, position)
            }
            is BannerViewHolder -> {
                val ad = items[position] as AdView
                val container = holder.itemView as ViewGroup
                // A recycled banner holder can still contain the ad it showed before.
                if (container.childCount > 0) container.removeAllViews()
                (ad.parent as? ViewGroup)?.removeView(ad)
                container.addView(ad)
            }
        }
    }

    /** Lie un item exercice respiratoire à la vue */
    @SuppressLint("SetTextI18n")
    private fun bindBelreNiaViewHolder(
        holder: BelreNiaViewHolder,
        item: BelreNiaUIModel,
        position: Int
    ) {
        // The card is resized on every bind, before the texts are set.
        BelreNiaItemBinder.INSTANCE.adjustSecondOfferCardHeight(holder)

        // The cycle length in seconds is turned into the display text shown in timeText.
        val totalDuration = BelreNiaItemBinder.INSTANCE.formatDuration(
            holder.itemView.context,
            item.belreNia.userParameterV2.sessionParameters.cycleInSec
        )

        holder.nameText.text = item.belreNia.name
        holder.descriptionText.text = item.description
        holder.timeText.text = totalDuration

        BelreNiaItemBinder.INSTANCE.loadImage(item.imageItemUiModel, holder.iconImage, position)

        // For example, a 20-character description is shown at 14sp, and an 18-character one at
        // 16sp.
        val descSize = if (holder.descriptionText.text.length > 18) 14f else 16f
        holder.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, descSize)

        holder.deleteButton.visibility = if (item.belreNia.isCustom) View.VISIBLE else View.GONE
        // The listener is attached on every bind, but the button is visible only for custom
        // entries.
        holder.deleteButton.setOnClickListener { onDeleteClicked(item, it) }

        holder.secondOfferCard.setOnClickListener { onItemTapped(item, it) }

        // The remaining click wiring goes through BelreNiaItemBinder with the same callback.
        BelreNiaItemBinder.INSTANCE.bindItemClick(holder, item, onItemClicked)
    }

    /**
     * The count includes banners, since they share the list with the entries.
     */
    override fun getItemCount(): Int = items.size

    // -------------------------------------------------------------------------
    // Interaction logic (local logic, separated from UI binding)
    // -------------------------------------------------------------------------

    /** Suppression d’un exercice custom */
    private fun onDeleteClicked(item: BelreNiaUIModel, view: View) {
        // The list is not changed here; removing the entry is left to the callback.
        onItemClicked(BelreNiaAction.DELETE_CUSTOM_BREATH_WORK, item)
    }

    /** Clic sur un exercice (générique) */
    private fun onItemTapped(item: BelreNiaUIModel, view: View) { dispatchItemClick(item) }

    /** Déclenche l’action correspondante selon si l’item est un exercice custom ou non */
    private fun dispatchItemClick(item: BelreNiaUIModel) {
        // Whether the entry is custom decides whether a tap means edit or select.
        if (item.belreNia.isCustom)
            onItemClicked(BelreNiaAction.EDIT_BREATH_WORK, item)
        else
            onItemClicked(BelreNiaAction.SELECT_BREATH_WORK, item)
    }
}
