package app.ads4;

/**
 * Enum représentant les différents emplacements où une bannière publicitaire peut être placée.
 *
 * Les valeurs de cet enum identifient les contextes ou pages spécifiques de l'application où une bannière peut être affichée.
 *
 * @see HOME_PAGE_BANNER Bannière publicitaire affichée sur la page d'accueil.
 * @see EDIT_BW_BANNER Bannière publicitaire affichée dans la page d'édition de BW (Breath Work).
 */
public enum BannerPlacement {

    /**
     * Bannière publicitaire affichée sur la page d'accueil de l'application.
     */
    HOME_PAGE_BANNER,

    /**
     * Bannière publicitaire affichée dans la page d'édition de BW (Breath Work).
     */
    EDIT_BW_BANNER
}
