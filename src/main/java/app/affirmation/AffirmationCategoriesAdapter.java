package app.affirmation;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import app.dialog2.DrawableFactory;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Adapter pour afficher une liste de catégories d'affirmations dans une RecyclerView.
 *
 * Caractéristiques:
 * - Affiche chaque catégorie avec son nom et un indicateur de sélection ou de verrouillage.
 * - Permet de gérer les clics et la sélection d'un ou plusieurs éléments.
 * - Adapte la hauteur des éléments à la taille de l'écran.
 *
 * Exemple d'utilisation :
 * ```
 * val adapter = AffirmationCategoriesAdapter(
 *     onItemClick = { category -> Log.d("Adapter", "${category.name} a été cliqué") },
 *     selectable = true,
 *     unlocked = true
 * )
 * ```
 *
 * @param onItemClick Fonction pour gérer le clic sur un élément.
 * @param selectable Active ou désactive la sélection des catégories.
 * @param unlocked Indique si les catégories sont déverrouillées (vaut par défaut `false`).
 */
public final class AffirmationCategoriesAdapter extends RecyclerView.Adapter {

    private final Function1 onItemClick;
    private boolean selectable;
    private boolean unlocked;
    /**
     * Starts empty so getItemCount is 0 before setItems. Elements are cast to AffirmationCategory
     * on use, and selection state is written into these same objects.
     */
    private List items;

    // Images par défaut
    private final int imagePlaceholder;
    private final int imageError;

    /**
     * Constructeur principal de l'adapter.
     *
     * @param onItemClick Fonction de callback pour les clics sur les éléments.
     * @param selectable Active ou désactive la sélection des catégories.
     * @param unlocked Active ou désactive le mode déverrouillé.
     */
    public AffirmationCategoriesAdapter(Function1 onItemClick, boolean selectable, boolean unlocked) {
        super();
        this.onItemClick = onItemClick;
        this.selectable = selectable;
        this.unlocked = unlocked;
        this.items = CollectionsKt.emptyList();
        this.imagePlaceholder = R.drawable.prompt_notif_dialog_image;
        this.imageError = R.drawable.prompt_notif_dialog_image;
    }

    /**
     * Constructeur avec valeurs par défaut pour certains paramètres.
     *
     * Utilise des valeurs par défaut si des paramètres spécifiques ne sont pas fournis.
     */
    public AffirmationCategoriesAdapter(Function1 onItemClick, boolean selectable, boolean unlocked, int masks, DefaultConstructorMarker defaultConstructorMarker) {
        // In this default-argument constructor, bit 2 of masks stands for selectable and bit 4 for
        // unlocked. A set bit forces that value to false. For example, masks 6 gives false for
        // both whatever was passed. onItemClick has no default.
        this(onItemClick,
                (masks & 2) != 0 ? false : selectable,
                (masks & 4) != 0 ? false : unlocked);
    }

    /**
     * Définit les dimensions adaptatives de la vue principale.
     */
    private final void applyItemHeight(CategoryViewHolder holder) {
        // Uses the whole display height, not the RecyclerView height, truncated to int. For
        // example, a 2340 px screen gives 2340 / 5.2 = 450 px per row.
        int screenHeight = (int) (Resources.getSystem().getDisplayMetrics().heightPixels / 5.2);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Relies on itemView already having layout params, which inflating with a parent provides.
        layoutParams.height = screenHeight;
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Met à jour la visibilité de l'image de verrouillage selon l'état de la catégorie.
     */
    private final void updateLockerVisibility(AffirmationCategory category, CategoryViewHolder holder) {
        // This is the same condition that blocks clicks in onCategoryClicked. The lock icon and
        // the click guard must change together.
        boolean shouldShowLocker = !category.isFree() && !this.unlocked;
        holder.getLockerView().setVisibility(shouldShowLocker ? View.VISIBLE : View.GONE);
    }

    /**
     * Désélectionne toutes les catégories sauf celle passée en paramètre.
     */
    private final void uncheckOthers(AffirmationCategory selectedCategory) {
        // Matches by equals, so an item equal to the selected one keeps its selection. There is no
        // refresh here, and the caller must notify.
        for (AffirmationCategory item : (List<AffirmationCategory>) this.items) {
            if (!Intrinsics.areEqual(item, selectedCategory)) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Compte le nombre de catégories sélectionnées.
     *
     * @return Nombre de catégories sélectionnées.
     */
    private final int countSelected() {
        int count = 0;
        for (AffirmationCategory item : (List<AffirmationCategory>) this.items) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Vérifie si au plus une catégorie est sélectionnée.
     *
     * @return `true` si au plus une catégorie est sélectionnée, sinon `false`.
     */
    private final boolean isSingleSelection() {
        // Also true when nothing is selected.
        return countSelected() <= 1;
    }

    /**
     * Crée un fond arrondi (sans l'appliquer) puis délègue à bindExtras.
     */
    private final void setupBackground(CategoryViewHolder holder, AffirmationCategory category) {
        Context context = holder.itemView.getContext();
        int color = R.color.transparent_black_75;
        float cornerRadius = 20.0f;

        DrawableFactory.instance.createRoundedDrawableRes(context, color, cornerRadius);

        // Configurer d'autres éléments liés
        bindExtras(holder, category);
    }

    /**
     * Sans effet.
     */
    private final void bindExtras(CategoryViewHolder holder, AffirmationCategory category) {
    }

    /**
     * Sans effet.
     */
    private final void bindImage(AffirmationCategory category, Context context, ImageView imageView) {
    }

    /**
     * Associe un écouteur de clics à un élément de la liste.
     */
    private final void setupClick(CategoryViewHolder holder, AffirmationCategory category) {
        // Holders are recycled, so the listener is set on every bind to capture this position's
        // category.
        holder.itemView.setOnClickListener(v -> onCategoryClicked(category, this, holder, v));
        holder.getCheckBox().setOnClickListener(v -> {
            // The tap already toggled the checkbox; undo it so onCategoryClicked applies the change once.
            holder.getCheckBox().toggle();
            onCategoryClicked(category, this, holder, v);
        });
    }

    /**
     * Gère le comportement associé au clic d'une catégorie.
     */
    private static final void onCategoryClicked(AffirmationCategory category, AffirmationCategoriesAdapter adapter, CategoryViewHolder holder, View view) {
        // Empêche la désélection si une seule catégorie est sélectionnée
        if (category.isSelected() && adapter.isSingleSelection()) {
            return;
        }

        // Empêche la sélection si l'élément est verrouillé
        if (!category.isFree() && !adapter.unlocked) {
            return;
        }

        // The checkbox is toggled first and its new state copied into the model, so view and model
        // agree even when the checkbox is disabled.
        CompoundButton checkBox = holder.getCheckBox();
        checkBox.setChecked(!checkBox.isChecked());
        category.setSelected(checkBox.isChecked());

        // Si une seule sélection est autorisée, désélectionne les autres
        if (!adapter.selectable && category.isSelected()) {
            adapter.uncheckOthers(category);
            // Does a full refresh so rows whose selection was just cleared redraw their checkboxes
            // from the model.
            adapter.notifyDataSetChanged();
        }

        // Exécute la fonction de callback avec la catégorie cliquée
        adapter.onItemClick.invoke(category);
    }

    /**
     * Applique un fond rond au TextView fourni.
     */
    private final void applyTextBackground(TextView textView) {
        Context context = textView.getContext();
        int color = R.color.transparent_black_75;
        float cornerRadius = 20.0f;

        textView.setBackground(DrawableFactory.instance.createRoundedDrawableRes(context, color, cornerRadius));
    }

    /**
     * Lie une catégorie à un ViewHolder donné.
     *
     * @param holder ViewHolder contenant les vues pour l'élément.
     * @param position Position de l'élément dans la liste.
     */
    public void bindItem(CategoryViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // position must lie within items. The category is read before any view is touched.
        AffirmationCategory affirmationCategory = (AffirmationCategory) this.items.get(position);
        ImageView imageView = holder.getImageView();

        String title = String.valueOf(((AffirmationCategory) this.items.get(position)).getName());

        // Configure l'état de la case à cocher
        holder.getCheckBox().setChecked(affirmationCategory.isSelected());

        // Applique la hauteur adaptative
        applyItemHeight(holder);

        // Applique le fond rond au titre
        applyTextBackground(holder.getTitleView());

        // Configure le fond et les autres éléments liés
        setupBackground(holder, affirmationCategory);

        // Définit le titre
        holder.getTitleView().setText(title);
        bindImage(affirmationCategory, context, imageView);

        // Met à jour la visibilité de l'icône de verrouillage
        updateLockerVisibility(affirmationCategory, holder);

        // Associe l'écouteur de clic
        setupClick(holder, affirmationCategory);

        // Désactive la case à cocher si une seule sélection est autorisée
        holder.getCheckBox().setEnabled(true);
        if (!this.selectable) {
            // In single-select mode only the row click changes selection, so the checkbox itself
            // takes no input.
            holder.getCheckBox().setEnabled(false);
        }
    }

    /**
     * ViewHolder pour les éléments de la RecyclerView.
     *
     * Contient les références aux vues nécessaires pour afficher une catégorie.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final CardView cardView;
        private final ImageView imageView;
        private final TextView titleView;
        private final CheckBox checkBox;
        private final ImageView lockerView;

        /**
         * Constructeur principal.
         *
         * @param itemView La vue associée à un élément de la liste.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);

            // Initialise les vues associées
            this.cardView = itemView.findViewById(R.id.breath_work_list_card_view); // Vue principale
            this.imageView = itemView.findViewById(R.id.breath_work_list_iv); // Image associée à la catégorie
            this.titleView = itemView.findViewById(R.id.editBelreNiaTV); // Titre de la catégorie
            this.checkBox = itemView.findViewById(R.id.checkbox); // Case à cocher pour la sélection
            this.lockerView = itemView.findViewById(R.id.affirmation_category_locker_image_view); // Image de verrouillage
        }

        /**
         * @return La vue contenant le titre de la catégorie.
         */
        public final TextView getTitleView() {
            return titleView;
        }

        /**
         * @return L'ImageView associée à l'élément.
         */
        public final ImageView getImageView() {
            return imageView;
        }

        /**
         * @return L'ImageView utilisée pour indiquer le verrouillage.
         */
        public final ImageView getLockerView() {
            return lockerView;
        }

        /**
         * @return La case à cocher pour la sélection de l'élément.
         */
        public final CheckBox getCheckBox() {
            return checkBox;
        }
    }

    /**
     * Définit une nouvelle liste d'éléments et rafraîchit la RecyclerView.
     *
     * @param value Liste d'objets AffirmationCategory.
     */
    public final void setItems(List value) {
        // Keeps the caller's list reference rather than a copy. Later selection changes write into
        // those objects.
        this.items = value;
        notifyDataSetChanged(); // Actualise la RecyclerView
    }

    /**
     * Définit la valeur `selectable`.
     *
     * @param selectable `true` si les éléments peuvent être sélectionnés.
     */
    public final void setSelectable(boolean selectable) {
        // No refresh. Visible rows pick up the new mode on their next bind.
        this.selectable = selectable;
    }

    /**
     * Définit la valeur `unlocked`.
     *
     * @param unlocked `true` si les éléments sont déverrouillés.
     */
    public final void setUnlocked(boolean unlocked) {
        // No refresh. Lock icons and click blocking follow the new value only after rows rebind.
        this.unlocked = unlocked;
    }

    /**
     * Renvoie le nombre total d'éléments dans la liste.
     *
     * @return Taille de la liste `items`.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Lie un ViewHolder à une category.
     * Délègue la logique de liaison à la méthode `bindItem()`.
     *
     * @param holder ViewHolder contenant les vues de l'élément.
     * @param position Position de l'élément dans la liste.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because onCreateViewHolder only ever creates CategoryViewHolder.
        bindItem((CategoryViewHolder) holder, position);
    }

    /**
     * Crée un ViewHolder à partir de la vue associée.
     *
     * @param parent Le ViewGroup parent contenant la vue.
     * @param viewType Type de la vue (non utilisé dans cette implémentation).
     * @return Une instance de ViewHolder.
     */
    @Override
    public CategoryViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // Crée une vue pour chaque élément en utilisant un layout XML
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.affirmation_categories_list_rv_item, // Layout XML associé
                        parent,
                        false
                );

        // Crée un ViewHolder à partir de la vue inflatée
        return new CategoryViewHolder(view);
    }
}
