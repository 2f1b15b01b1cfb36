package app.bralador

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia

private typealias BelreNiaAdapterClass = BelreNiaAdapter

/**
 * The onboarding's named form of the BelreNiaAdapter constructor: the list starts empty (its items
 * come with updateItems), selectedBelreNiaId is the id of the checked row, and onItemClicked gets
 * each row action with its breath work.
 */
fun BelreNiaAdapter(
    selectedBelreNiaId: String,
    onItemClicked: (BelreNiaAdapter.ListAction, BelreNia) -> Unit,
): BelreNiaAdapter = BelreNiaAdapterClass(emptyList<BelreNia>(), selectedBelreNiaId, onItemClicked)
