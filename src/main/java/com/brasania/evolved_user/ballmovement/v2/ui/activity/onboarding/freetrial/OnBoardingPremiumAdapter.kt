package com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.freetrial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.PremiumUiModel.BasePlanUiModel

/**
 * The plans of the premium onboarding step, one checkable row each (title and price). A tap checks
 * the row and reports it with ITEM_CLICK.
 */
class OnBoardingPremiumAdapter(
    plans: List<BasePlanUiModel>,
    private var selectedPosition: Int,
    private val onItemClicked: (ClickType2, BasePlanUiModel) -> Unit
) : RecyclerView.Adapter<OnBoardingPremiumAdapter.PlanViewHolder>() {

    private val items = plans.toMutableList()
    private var selectedPlanId: String? = null

    class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = view.findViewById(R.id.radioButton)
        val textView: TextView = view.findViewById(R.id.textView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder =
        PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.on_boarding_premium_rv_item, parent, false))

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = "${item.title2} ${item.formattedPrice}"
        holder.radioButton.isChecked = position == selectedPosition
        val click = View.OnClickListener {
            val old = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            if (old in items.indices) notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
            selectedPlanId = items[selectedPosition].basePlanId
            onItemClicked(ClickType2.ITEM_CLICK, items[selectedPosition])
        }
        holder.itemView.setOnClickListener(click)
        holder.radioButton.setOnClickListener(click)
    }

    override fun getItemCount(): Int = items.size

    fun getSelectedItem(): BasePlanUiModel? = items.getOrNull(selectedPosition)

    /** Checks the plan with this id, in this list and in the ones updateItems brings. */
    fun setSelectedPlanId(basePlanId: String) {
        selectedPlanId = basePlanId
        selectedPosition = items.indexOfFirst { it.basePlanId == basePlanId }
    }

    fun updateItems(plans: List<BasePlanUiModel>) {
        items.clear()
        items.addAll(plans)
        selectedPlanId?.let { id -> selectedPosition = items.indexOfFirst { it.basePlanId == id } }
        notifyDataSetChanged()
    }

    companion object {
        enum class ClickType2 { ITEM_CLICK }
    }
}
