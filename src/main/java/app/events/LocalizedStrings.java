/*
 * Supplies user-facing text in the language of the device's current default Locale, drawn from one
 * static table that is built when the class loads. The table maps each TextKey to an inner map
 * from language code to text. Callers reach getText through the shared instance. On every call,
 * getText reads the default Locale, looks up the key's row, and tries the bare language code
 * first. For Indonesian it then tries the other of "in" and "id", and it settles on the "en" entry
 * when neither matches. No field is written after class initialization, so a call's result depends
 * only on its key and the default Locale at that moment.
 */
package app.events;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no per-instance data, because the text table is static and every caller that goes through
 * instance reads the same table. The class is final, so the lookup order in getText cannot be
 * changed by a subclass. New text or a new language is added by extending the table rather than by
 * overriding the lookup.
 */
public final class LocalizedStrings {

    /**
     * Shared entry point, needed because getText is an instance method while the table it reads is
     * static. Static fields initialize in the order they appear, so instance is created before
     * localizedTexts is built. That is harmless here because the constructor touches no field, but
     * a constructor that read localizedTexts would see null. A call to instance.getText from
     * outside always runs after class initialization has finished, so it sees the full table.
     */
    public static final LocalizedStrings instance = new LocalizedStrings();

    /**
     * Private so that instance stays the only object of this class; code outside the class cannot
     * call new LocalizedStrings().
     */
    private LocalizedStrings() {}

    /**
     * A public static final int set from a literal is a constant variable, so classes that read it
     * compile the value 8 itself into their own code rather than a reference to this field. After
     * this value changes, those readers must be recompiled to pick up the new number. getText does
     * not read it.
     */
    public static final int version = 8;

    /**
     * The outer map goes from TextKey to an inner map, and each inner map goes from a language
     * code to the text. Inner keys are compared with the bare language code that
     * Locale.getLanguage() returns, with no region part, so an entry is found only when its key is
     * exactly that string, except that the Indonesian codes "in" and "id" stand in for each other.
     * Each inner map must contain an "en" entry. getText falls back to "en"
     * for any language that is missing, and throws if "en" is missing too. The set of languages
     * differs from key to key; any language not listed for a key shows the English text. In
     * Kotlin's mapOf, a repeated key keeps the value of its last pair. A second entry for the same
     * language therefore silently replaces the first one instead of failing. Values are read back
     * with a cast to String, so every inner value must be a String.
     */
    private static final Map localizedTexts = MapsKt.mapOf(TuplesKt.to(TextKey.NOTIFICATION, MapsKt.mapOf(
            TuplesKt.to("en", "Notifications"),
            TuplesKt.to("fr", "Notifications"),
            TuplesKt.to("es", "Notificaciones"),
            TuplesKt.to("nl", "Meldingen"),
            TuplesKt.to("de", "Benachrichtigungen"),
            TuplesKt.to("it", "Notifiche"),
            TuplesKt.to("ja", "通知"),
            TuplesKt.to("tr", "Bildirimler"),
            TuplesKt.to("pt", "Notificações"),
            TuplesKt.to("zh", "通知"),
            TuplesKt.to("pl", "Powiadomienia"),
            TuplesKt.to("ru", "Уведомления"),
            TuplesKt.to("in", "Notifikasi")
    )), TuplesKt.to(TextKey.PERM_DIALOG_DESCRIPTION, MapsKt.mapOf(
            TuplesKt.to("en", "Enabling Notifications allows you to use the app in the background and to set your own reminders."),
            TuplesKt.to("fr", "Activer les notifications vous permet d'utiliser l'application en arrière-plan et de définir vos propres rappels."),
            TuplesKt.to("es", "Activar las notificaciones te permite usar la aplicación en segundo plano y configurar tus propios recordatorios."),
            TuplesKt.to("nl", "Het inschakelen van meldingen stelt u in staat de app op de achtergrond te gebruiken en uw eigen herinneringen in te stellen."),
            TuplesKt.to("de", "Durch das Aktivieren von Benachrichtigungen können Sie die App im Hintergrund nutzen und Ihre eigenen Erinnerungen festlegen."),
            TuplesKt.to("it", "Attivare le notifiche ti consente di utilizzare l'app in background e di impostare i tuoi promemoria personali."),
            TuplesKt.to("ja", "通知を有効にすると、アプリをバックグラウンドで使用し、自分のリマインダーを設定できます。"),
            TuplesKt.to("tr", "Bildirimleri etkinleştirmek, uygulamayı arka planda kullanmanıza ve kendi hatırlatıcılarınızı ayarlamanıza olanak tanır."),
            TuplesKt.to("pt", "Ativar as notificações permite que você use o aplicativo em segundo plano e defina seus próprios lembretes."),
            TuplesKt.to("zh", "启用通知可以让您在后台使用应用程序并设置自己的提醒。"),
            TuplesKt.to("pl", "Włączenie powiadomień umożliwia korzystanie z aplikacji w tle i ustawienie własnych przypomnień."),
            TuplesKt.to("ru", "Включение уведомлений позволяет использовать приложение в фоновом режиме и устанавливать собственные напоминания."),
            TuplesKt.to("in", "Mengaktifkan notifikasi memungkinkan Anda menggunakan aplikasi di latar belakang dan mengatur pengingat Anda sendiri.")
    )), TuplesKt.to(TextKey.ALLOW, MapsKt.mapOf(
            TuplesKt.to("en", "Allow"),
            TuplesKt.to("fr", "Autoriser"),
            TuplesKt.to("es", "Permitir"),
            TuplesKt.to("nl", "Toestaan"),
            TuplesKt.to("de", "Zulassen"),
            TuplesKt.to("it", "Consenti"),
            TuplesKt.to("ja", "許可する"),
            TuplesKt.to("tr", "İzin Ver"),
            TuplesKt.to("pt", "Permitir"),
            TuplesKt.to("zh", "允许"),
            TuplesKt.to("pl", "Zezwól"),
            TuplesKt.to("ru", "Разрешить"),
            TuplesKt.to("in", "Izinkan")
    )), TuplesKt.to(TextKey.DECIDE_LATER, MapsKt.mapOf(
            TuplesKt.to("en", "Decide later"),
            TuplesKt.to("fr", "Décider plus tard"),
            TuplesKt.to("es", "Decidir después"),
            TuplesKt.to("nl", "Later beslissen"),
            TuplesKt.to("de", "Später entscheiden"),
            TuplesKt.to("it", "Decidi dopo"),
            TuplesKt.to("ja", "後で決定"),
            TuplesKt.to("tr", "Daha sonra karar ver"),
            TuplesKt.to("pt", "Decidir mais tarde"),
            TuplesKt.to("zh", "稍后决定"),
            TuplesKt.to("pl", "Zdecyduj później"),
            TuplesKt.to("ru", "Решить позже"),
            TuplesKt.to("in", "Putuskan nanti")
    )), TuplesKt.to(TextKey.BACKGROUND_USE, MapsKt.mapOf(
            TuplesKt.to("en", "Background Use"),
            TuplesKt.to("fr", "Utilisation en arrière-plan"),
            TuplesKt.to("es", "Uso en segundo plano"),
            TuplesKt.to("nl", "Achtergrondgebruik"),
            TuplesKt.to("de", "Hintergrundnutzung"),
            TuplesKt.to("it", "Uso in background"),
            TuplesKt.to("ja", "バックグラウンド使用"),
            TuplesKt.to("tr", "Arka Plan Kullanımı"),
            TuplesKt.to("pt", "Uso em segundo plano"),
            TuplesKt.to("zh", "后台使用"),
            TuplesKt.to("pl", "Użytkowanie w tle"),
            TuplesKt.to("ru", "Использование в фоне"),
            TuplesKt.to("in", "Penggunaan Latar Belakang")
    )), TuplesKt.to(TextKey.REMINDER, MapsKt.mapOf(
            TuplesKt.to("en", "Reminder"),
            TuplesKt.to("fr", "Rappel"),
            TuplesKt.to("es", "Recordatorio"),
            TuplesKt.to("nl", "Herinnering"),
            TuplesKt.to("de", "Erinnerung"),
            TuplesKt.to("it", "Promemoria"),
            TuplesKt.to("ja", "リマインダー"),
            TuplesKt.to("tr", "Hatırlatıcı"),
            TuplesKt.to("pt", "Lembrete"),
            TuplesKt.to("zh", "提醒"),
            TuplesKt.to("pl", "Przypomnienie"),
            TuplesKt.to("ru", "Напоминание"),
            TuplesKt.to("in", "Pengingat")
    )), TuplesKt.to(TextKey.PERMISSION_REQUIRED, MapsKt.mapOf(
            TuplesKt.to("en", "Notification permission is required to use this feature"),
            TuplesKt.to("fr", "L'autorisation de notification est requise pour utiliser cette fonctionnalité"),
            TuplesKt.to("es", "Se requiere permiso de notificación para usar esta función"),
            TuplesKt.to("nl", "Toestemming voor meldingen is vereist voor deze functie"),
            TuplesKt.to("de", "Berechtigung für Benachrichtigungen ist für diese Funktion erforderlich"),
            TuplesKt.to("it", "È richiesta l'autorizzazione alla notifica per utilizzare questa funzionalità"),
            TuplesKt.to("ja", "この機能を使用するには通知の許可が必要です"),
            TuplesKt.to("tr", "Bu özelliği kullanmak için bildirim izni gereklidir"),
            TuplesKt.to("pt", "Permissão de notificação é necessária para usar esta funcionalidade"),
            TuplesKt.to("zh", "使用此功能需要通知权限"),
            TuplesKt.to("pl", "Zgoda na powiadomienia jest wymagana do tej funkcji"),
            TuplesKt.to("ru", "Для использования этой функции требуется разрешение на уведомления"),
            TuplesKt.to("id", "Izin notifikasi diperlukan untuk menggunakan fitur ini")
    )), TuplesKt.to(TextKey.OPEN_PERMISSION_PAGE, MapsKt.mapOf(
            TuplesKt.to("en", "Open the permission page"),
            TuplesKt.to("fr", "Ouvrir la page de cette permission"),
            TuplesKt.to("es", "Abrir la página de permiso"),
            TuplesKt.to("nl", "De toestemmingspagina openen"),
            TuplesKt.to("de", "Die Berechtigungsseite öffnen"),
            TuplesKt.to("it", "Aprire la pagina del permesso"),
            TuplesKt.to("ja", "許可ページを開く"),
            TuplesKt.to("tr", "İzin sayfasını aç"),
            TuplesKt.to("pt", "Abrir a página de permissão"),
            TuplesKt.to("zh", "打开权限页面"),
            TuplesKt.to("pl", "Otwórz stronę z uprawnieniami"),
            TuplesKt.to("ru", "Открыть страницу разрешений"),
            TuplesKt.to("id", "Buka halaman izin")
    )), TuplesKt.to(TextKey.ALARM_PERMISSION_REQUIRED, MapsKt.mapOf(
            TuplesKt.to("en", "Alarm permission is required to set up a reminder"),
            TuplesKt.to("fr", "La permission d'alarme est nécessaire pour configurer un rappel"),
            TuplesKt.to("es", "Se requiere permiso de alarma para configurar un recordatorio"),
            TuplesKt.to("nl", "Alarmtoestemming is vereist om een herinnering in te stellen"),
            TuplesKt.to("de", "Alarmberechtigung ist erforderlich, um eine Erinnerung einzurichten"),
            TuplesKt.to("it", "È richiesta l'autorizzazione dell'allarme per impostare un promemoria"),
            TuplesKt.to("ja", "リマインダーを設定するにはアラームの許可が必要です"),
            TuplesKt.to("tr", "Hatırlatıcı ayarlamak için alarm izni gereklidir"),
            TuplesKt.to("pt", "Permissão de alarme é necessária para configurar um lembrete"),
            TuplesKt.to("zh", "设置提醒需要闹钟权限"),
            TuplesKt.to("pl", "Uprawnienia do alarmu są wymagane, aby ustawić przypomnienie"),
            TuplesKt.to("ru", "Для настройки напоминания требуется разрешение на будильник"),
            TuplesKt.to("id", "Izin alarm diperlukan untuk mengatur pengingat")
    )), TuplesKt.to(TextKey.PREMIUM_ONLY, MapsKt.mapOf(
            TuplesKt.to("en", "Only in Premium"),
            TuplesKt.to("fr", "Uniquement en Premium"),
            TuplesKt.to("es", "Solo en Premium"),
            TuplesKt.to("nl", "Alleen in Premium"),
            TuplesKt.to("de", "Nur in Premium"),
            TuplesKt.to("it", "Solo in Premium"),
            TuplesKt.to("ja", "プレミアムのみ"),
            TuplesKt.to("tr", "Sadece Premium'da"),
            TuplesKt.to("pt", "Apenas no Premium"),
            TuplesKt.to("zh", "仅限高级版"),
            TuplesKt.to("pl", "Tylko w Premium"),
            TuplesKt.to("ru", "Только в Премиум"),
            TuplesKt.to("id", "Hanya di Premium")
    )), TuplesKt.to(TextKey.SOMETHING_WENT_WRONG, MapsKt.mapOf(
            TuplesKt.to("en", "Whoops, something went wrong"),
            TuplesKt.to("fr", "Oups, quelque chose a mal tourné"),
            TuplesKt.to("es", "Vaya, algo salió mal"),
            TuplesKt.to("nl", "Oeps, er ging iets mis"),
            TuplesKt.to("de", "Hoppla, etwas ging schief"),
            TuplesKt.to("it", "Ops, qualcosa è andato storto"),
            TuplesKt.to("ja", "おっと、問題が発生しました"),
            TuplesKt.to("tr", "Tüh, bir şeyler ters gitti"),
            TuplesKt.to("pt", "Ops, algo deu errado"),
            TuplesKt.to("zh", "哎呀，出错了"),
            TuplesKt.to("pl", "Ups, coś poszło nie tak"),
            TuplesKt.to("ru", "Упс, что-то пошло не так"),
            TuplesKt.to("id", "Waduh, ada yang salah")
    )), TuplesKt.to(TextKey.DOWNLOADED, MapsKt.mapOf(
            TuplesKt.to("en", "Downloaded"),
            TuplesKt.to("fr", "Téléchargé"),
            TuplesKt.to("es", "Descargado"),
            TuplesKt.to("nl", "Gedownload"),
            TuplesKt.to("de", "Heruntergeladen"),
            TuplesKt.to("it", "Scaricato"),
            TuplesKt.to("ja", "ダウンロード済み"),
            TuplesKt.to("tr", "İndirildi"),
            TuplesKt.to("pt", "Baixado"),
            TuplesKt.to("zh", "已下载"),
            TuplesKt.to("pl", "Pobrano"),
            TuplesKt.to("ru", "Загружено"),
            TuplesKt.to("id", "Terunduh")
    )), TuplesKt.to(TextKey.DELETE_SUCCESS, MapsKt.mapOf(
            TuplesKt.to("en", "Deleted successfully"),
            TuplesKt.to("fr", "Supprimé avec succès"),
            TuplesKt.to("es", "Eliminado con éxito"),
            TuplesKt.to("nl", "Succesvol verwijderd"),
            TuplesKt.to("de", "Erfolgreich gelöscht"),
            TuplesKt.to("it", "Cancellato con successo"),
            TuplesKt.to("ja", "削除しました"),
            TuplesKt.to("tr", "Başarıyla silindi"),
            TuplesKt.to("pt", "Excluído com sucesso"),
            TuplesKt.to("zh", "删除成功"),
            TuplesKt.to("pl", "Usunięto pomyślnie"),
            TuplesKt.to("ru", "Успешно удалено"),
            TuplesKt.to("id", "Berhasil dihapus")
    )), TuplesKt.to(TextKey.IMPOSSIBLE, MapsKt.mapOf(
            TuplesKt.to("en", "Impossible"),
            TuplesKt.to("fr", "Impossible"),
            TuplesKt.to("es", "Imposible"),
            TuplesKt.to("nl", "Onmogelijk"),
            TuplesKt.to("de", "Unmöglich"),
            TuplesKt.to("it", "Impossibile"),
            TuplesKt.to("ja", "不可能"),
            TuplesKt.to("tr", "İmkansız"),
            TuplesKt.to("pt", "Impossível"),
            TuplesKt.to("zh", "不可能"),
            TuplesKt.to("pl", "Niemożliwe"),
            TuplesKt.to("ru", "Невозможно"),
            TuplesKt.to("id", "Tidak mungkin")
    )), TuplesKt.to(TextKey.DELETE_ERROR, MapsKt.mapOf(
            TuplesKt.to("en", "Deletion error"),
            TuplesKt.to("fr", "Erreur de suppression"),
            TuplesKt.to("es", "Error de eliminación"),
            TuplesKt.to("nl", "Verwijderfout"),
            TuplesKt.to("de", "Löschfehler"),
            TuplesKt.to("it", "Errore di cancellazione"),
            TuplesKt.to("ja", "削除エラー"),
            TuplesKt.to("tr", "Silme hatası"),
            TuplesKt.to("pt", "Erro de exclusão"),
            TuplesKt.to("zh", "删除错误"),
            TuplesKt.to("pl", "Błąd usuwania"),
            TuplesKt.to("ru", "Ошибка удаления"),
            TuplesKt.to("id", "Kesalahan penghapusan")
    )), TuplesKt.to(TextKey.ANIMATION_ERROR, MapsKt.mapOf(
            TuplesKt.to("en", "An issue has been detected in the animation settings"),
            TuplesKt.to("fr", "Un problème a été détecté dans les paramètres d'animation"),
            TuplesKt.to("es", "Se ha detectado un problema en los ajustes de animación"),
            TuplesKt.to("nl", "Er is een probleem gedetecteerd in de animatie-instellingen"),
            TuplesKt.to("de", "Ein Problem wurde in den Animationseinstellungen erkannt"),
            TuplesKt.to("it", "È stato rilevato un problema nelle impostazioni dell'animazione"),
            TuplesKt.to("ja", "アニメーション設定に問題が検出されました"),
            TuplesKt.to("tr", "Animasyon ayarlarında bir sorun tespit edildi"),
            TuplesKt.to("pt", "Foi detectado um problema nas configurações de animação"),
            TuplesKt.to("zh", "动画设置中检测到问题"),
            TuplesKt.to("pl", "Wykryto problem w ustawieniach animacji"),
            TuplesKt.to("ru", "Обнаружена проблема в настройках анимации"),
            TuplesKt.to("id", "Masalah telah terdeteksi pada pengaturan animasi")
    )), TuplesKt.to(TextKey.TOTAL_SESSION, MapsKt.mapOf(
            TuplesKt.to("en", "Sessions Completed"),
            TuplesKt.to("fr", "Sessions terminées"),
            TuplesKt.to("es", "Sesiones completadas"),
            TuplesKt.to("nl", "Sessies voltooid"),
            TuplesKt.to("de", "Sitzungen abgeschlossen"),
            TuplesKt.to("it", "Sessioni completate"),
            TuplesKt.to("ja", "セッション完了"),
            TuplesKt.to("tr", "Oturumlar tamamlandı"),
            TuplesKt.to("pt", "Sessões concluídas"),
            TuplesKt.to("zh", "会话已完成"),
            TuplesKt.to("pl", "Sesje zakończone"),
            TuplesKt.to("ru", "Сессии завершены"),
            TuplesKt.to("id", "Sesi selesai"),
            TuplesKt.to("ko", "세션이 완료됨")
    )), TuplesKt.to(TextKey.PREMIUM_TITLE, MapsKt.mapOf(
            TuplesKt.to("en", "Full access"),
            TuplesKt.to("fr", "Accès complet"),
            TuplesKt.to("es", "Acceso completo"),
            TuplesKt.to("nl", "Volledige toegang"),
            TuplesKt.to("de", "Vollzugriff"),
            TuplesKt.to("it", "Accesso completo"),
            TuplesKt.to("ja", "完全アクセス"),
            TuplesKt.to("tr", "Tam Erişim"),
            TuplesKt.to("pt", "Acesso total"),
            TuplesKt.to("zh", "完全访问"),
            TuplesKt.to("pl", "Pełny dostęp"),
            TuplesKt.to("ru", "Полный доступ"),
            TuplesKt.to("id", "Akses Penuh"),
            TuplesKt.to("ko", "전체 액세스")
    )), TuplesKt.to(TextKey.IMAGE_UNLOCK, MapsKt.mapOf(
            TuplesKt.to("en", "Unlock all images"),
            TuplesKt.to("fr", "Débloquer toutes les images"),
            TuplesKt.to("es", "Desbloquear todas las imágenes"),
            TuplesKt.to("nl", "Alle afbeeldingen ontgrendelen"),
            TuplesKt.to("de", "Alle Bilder freischalten"),
            TuplesKt.to("it", "Sblocca tutte le immagini"),
            TuplesKt.to("ja", "すべての画像をアンロック"),
            TuplesKt.to("tr", "Tüm resimlerin kilidini aç"),
            TuplesKt.to("pt", "Desbloquear todas as imagens"),
            TuplesKt.to("zh", "解锁所有图片"),
            TuplesKt.to("pl", "Odblokuj wszystkie obrazy"),
            TuplesKt.to("ru", "Разблокировать все изображения"),
            TuplesKt.to("id", "Buka semua gambar"),
            TuplesKt.to("ko", "모든 이미지 잠금 해제")
    )), TuplesKt.to(TextKey.MUSIC_UNLOCK, MapsKt.mapOf(
            TuplesKt.to("en", "Unlock all music"),
            TuplesKt.to("fr", "Débloquer toutes les musiques"),
            TuplesKt.to("es", "Desbloquear toda la música"),
            TuplesKt.to("nl", "Alle muziek ontgrendelen"),
            TuplesKt.to("de", "Alle Musik freischalten"),
            TuplesKt.to("it", "Sblocca tutta la musica"),
            TuplesKt.to("ja", "すべての音楽をアンロック"),
            TuplesKt.to("tr", "Tüm müziklerin kilidini aç"),
            TuplesKt.to("pt", "Desbloquear toda a música"),
            TuplesKt.to("zh", "解锁所有音乐"),
            TuplesKt.to("pl", "Odblokuj całą muzykę"),
            TuplesKt.to("ru", "Разблокировать всю музыку"),
            TuplesKt.to("id", "Buka semua musik"),
            TuplesKt.to("ko", "모든 음악 잠금 해제")
    )), TuplesKt.to(TextKey.UNLIMITED_REMINDERS, MapsKt.mapOf(
            TuplesKt.to("en", "Unlimited reminders"),
            TuplesKt.to("fr", "Rappels illimités"),
            TuplesKt.to("es", "Recordatorios ilimitados"),
            TuplesKt.to("nl", "Onbeperkte herinneringen"),
            TuplesKt.to("de", "Unbegrenzte Erinnerungen"),
            TuplesKt.to("it", "Promemoria illimitati"),
            TuplesKt.to("ja", "無制限のリマインダー"),
            TuplesKt.to("tr", "Sınırsız hatırlatıcılar"),
            TuplesKt.to("pt", "Lembretes ilimitados"),
            TuplesKt.to("zh", "无限提醒"),
            TuplesKt.to("pl", "Nieograniczone przypomnienia"),
            TuplesKt.to("ru", "Неограниченные напоминания"),
            TuplesKt.to("id", "Pengingat tak terbatas"),
            TuplesKt.to("ko", "무제한 알림")
    )), TuplesKt.to(TextKey.BILLING_PERIOD_MONTHLY, MapsKt.mapOf(
            TuplesKt.to("en", "Monthly"),
            TuplesKt.to("fr", "Mensuel"),
            TuplesKt.to("es", "Mensual"),
            TuplesKt.to("nl", "Maandelijks"),
            TuplesKt.to("de", "Monatlich"),
            TuplesKt.to("it", "Mensile"),
            TuplesKt.to("ja", "月額"),
            TuplesKt.to("tr", "Aylık"),
            TuplesKt.to("pt", "Mensal"),
            TuplesKt.to("zh", "每月"),
            TuplesKt.to("pl", "Miesięczny"),
            TuplesKt.to("ru", "Ежемесячно"),
            TuplesKt.to("id", "Bulanan"),
            TuplesKt.to("ko", "월간")
    )), TuplesKt.to(TextKey.BILLING_PERIOD_ANNUAL, MapsKt.mapOf(
            TuplesKt.to("en", "Annual"),
            TuplesKt.to("fr", "Annuel"),
            TuplesKt.to("es", "Anual"),
            TuplesKt.to("nl", "Jaarlijks"),
            TuplesKt.to("de", "Jährlich"),
            TuplesKt.to("it", "Annuale"),
            TuplesKt.to("ja", "年間"),
            TuplesKt.to("tr", "Yıllık"),
            TuplesKt.to("pt", "Anual"),
            TuplesKt.to("zh", "年度"),
            TuplesKt.to("pl", "Roczny"),
            TuplesKt.to("ru", "Ежегодно"),
            TuplesKt.to("id", "Tahunan"),
            TuplesKt.to("ko", "연간")
    )), TuplesKt.to(TextKey.LIFETIME_ACCESS, MapsKt.mapOf(
            TuplesKt.to("en", "Lifetime access"),
            TuplesKt.to("fr", "Accès à vie"),
            TuplesKt.to("es", "Acceso de por vida"),
            TuplesKt.to("nl", "Levenslange toegang"),
            TuplesKt.to("de", "Lebenslanger Zugang"),
            TuplesKt.to("it", "Accesso a vita"),
            TuplesKt.to("ja", "終身アクセス"),
            TuplesKt.to("tr", "Ömür boyu erişim"),
            TuplesKt.to("pt", "Acesso vitalício"),
            TuplesKt.to("zh", "终身访问"),
            TuplesKt.to("pl", "Dostęp dożywotni"),
            TuplesKt.to("ru", "Пожизненный доступ"),
            TuplesKt.to("id", "Akses seumur hidup"),
            TuplesKt.to("ko", "평생 액세스")
    )), TuplesKt.to(TextKey.PREMIUM_CONGRATULATION, MapsKt.mapOf(
            TuplesKt.to("en", "Full access unlocked! Enjoy all the features fully"),
            TuplesKt.to("fr", "Accès complet déverrouillé ! Profitez pleinement de toutes les fonctionnalités"),
            TuplesKt.to("es", "¡Acceso completo desbloqueado! Disfruta al máximo de todas las funciones"),
            TuplesKt.to("nl", "Volledige toegang ontgrendeld! Geniet volledig van alle functies"),
            TuplesKt.to("de", "Vollzugriff freigeschaltet! Nutzen Sie alle Funktionen vollständig"),
            TuplesKt.to("it", "Accesso completo sbloccato! Goditi appieno tutte le funzionalità"),
            TuplesKt.to("ja", "フルアクセスが解除されました！すべての機能を存分にお楽しみください"),
            TuplesKt.to("tr", "Tam erişim açıldı! Tüm özelliklerin tadını çıkarın"),
            TuplesKt.to("pt", "Acesso total desbloqueado! Aproveite todas as funcionalidades ao máximo"),
            TuplesKt.to("zh", "已解锁完全访问权限！充分享受所有功能"),
            TuplesKt.to("pl", "Pełny dostęp odblokowany! Korzystaj w pełni ze wszystkich funkcji"),
            TuplesKt.to("ru", "Полный доступ открыт! Наслаждайтесь всеми функциями в полной мере"),
            TuplesKt.to("id", "Akses penuh terbuka! Nikmati sepenuhnya semua fitur"),
            TuplesKt.to("ko", "전체 액세스가 잠금 해제되었습니다! 모든 기능을 충분히 이용하세요")
    )), TuplesKt.to(TextKey.DISPLAY_TEXT_INSTRUCTION, MapsKt.mapOf(
            TuplesKt.to("en", "Visible Text"),
            TuplesKt.to("fr", "Texte visible"),
            TuplesKt.to("es", "Texto visible"),
            TuplesKt.to("nl", "Zichtbare tekst"),
            TuplesKt.to("de", "Sichtbarer Text"),
            TuplesKt.to("it", "Testo visibile"),
            TuplesKt.to("ja", "表示テキスト"),
            TuplesKt.to("tr", "Görünür Metin"),
            TuplesKt.to("pt", "Texto visível"),
            TuplesKt.to("zh", "可见文本"),
            TuplesKt.to("pl", "Widoczny tekst"),
            TuplesKt.to("ru", "Видимый текст"),
            TuplesKt.to("id", "Teks yang terlihat"),
            TuplesKt.to("ko", "보이는 텍스트")
    )), TuplesKt.to(TextKey.DISPLAY_STOPWATCH_STATE, MapsKt.mapOf(
            TuplesKt.to("en", "Visible Stopwatch"),
            TuplesKt.to("fr", "Chronomètre visible"),
            TuplesKt.to("es", "Cronómetro visible"),
            TuplesKt.to("nl", "Zichtbare stopwatch"),
            TuplesKt.to("de", "Sichtbare Stoppuhr"),
            TuplesKt.to("it", "Cronometro visibile"),
            TuplesKt.to("ja", "見えるストップウォッチ"),
            TuplesKt.to("tr", "Görünür kronometre"),
            TuplesKt.to("pt", "Cronômetro visível"),
            TuplesKt.to("zh", "可见计时器"),
            TuplesKt.to("pl", "Widoczny stoper"),
            TuplesKt.to("ru", "Видимый секундомер"),
            TuplesKt.to("id", "Stopwatch terlihat"),
            TuplesKt.to("ko", "보이는 스톱워치")
    )), TuplesKt.to(TextKey.REMINDER_MORNING_BREATHING, MapsKt.mapOf(
            TuplesKt.to("en", "Morning Breathing"),
            TuplesKt.to("fr", "Respiration matinale"),
            TuplesKt.to("es", "Respiración matutina"),
            TuplesKt.to("nl", "Ochtendademhaling"),
            TuplesKt.to("de", "Morgenatmung"),
            TuplesKt.to("it", "Respiro mattutino"),
            TuplesKt.to("ja", "朝の呼吸"),
            TuplesKt.to("tr", "Sabah Nefesi"),
            TuplesKt.to("pt", "Respiração matinal"),
            TuplesKt.to("zh", "晨间呼吸"),
            TuplesKt.to("pl", "Poranne oddychanie"),
            TuplesKt.to("ru", "Утреннее дыхание"),
            TuplesKt.to("id", "Napas Pagi"),
            TuplesKt.to("ko", "아침 호흡")
    )), TuplesKt.to(TextKey.REMINDER_BREATHE, MapsKt.mapOf(
            TuplesKt.to("en", "Breathe!"),
            TuplesKt.to("fr", "Respirez !"),
            TuplesKt.to("es", "¡Respira!"),
            TuplesKt.to("nl", "Adem!"),
            TuplesKt.to("de", "Atme!"),
            TuplesKt.to("it", "Respira!"),
            TuplesKt.to("ja", "呼吸して！"),
            TuplesKt.to("tr", "Nefes al!"),
            TuplesKt.to("pt", "Respire!"),
            TuplesKt.to("zh", "呼吸！"),
            TuplesKt.to("pl", "Oddychaj!"),
            TuplesKt.to("ru", "Дыши!"),
            TuplesKt.to("id", "Bernapas!"),
            TuplesKt.to("ko", "숨을 쉬어!")
    )), TuplesKt.to(TextKey.REMINDER_MOMENT_FOR_ONESELF, MapsKt.mapOf(
            TuplesKt.to("en", "A moment for you"),
            TuplesKt.to("fr", "Un moment pour soi"),
            TuplesKt.to("es", "Un momento personal"),
            TuplesKt.to("nl", "Een momentje"),
            TuplesKt.to("de", "Ein Moment für dich"),
            TuplesKt.to("it", "Un momento per te"),
            TuplesKt.to("ja", "自分の時間"),
            TuplesKt.to("tr", "Kendine zaman"),
            TuplesKt.to("pt", "Um momento seu"),
            TuplesKt.to("zh", "个人时刻"),
            TuplesKt.to("pl", "Chwila dla siebie"),
            TuplesKt.to("ru", "Минутка для себя"),
            TuplesKt.to("id", "Waktu untuk diri"),
            TuplesKt.to("ko", "나만의 시간")
    )), TuplesKt.to(TextKey.MIGRATION_FAIL_MSG, MapsKt.mapOf(
            TuplesKt.to("en", "After a database migration, some users may find that their breathing exercise data has been changed. This one-time issue won't recur. You might need to re-setup parts of your program, like inhale/exhale duration, music enablement, etc. We apologize for any inconvenience and thank you for your understanding 🙏"),
            TuplesKt.to("ar", "بعد ترحيل قاعدة البيانات، قد يجد بعض المستخدمين أن بيانات تمرين التنفس الخاصة بهم قد تغيرت. هذه المشكلة الفردية لن تتكرر. قد تحتاج إلى إعادة ضبط أجزاء من برنامجك، مثل مدة الشهيق والزفير، تفعيل الموسيقى، إلخ. نعتذر عن أي إزعاج ونشكرك على تفهمك 🙏"),
            TuplesKt.to("bg", "След миграция на базата данни, някои потребители могат да открият, че данните им за упражнения по дишане са променени. Този еднократен проблем няма да се повтори. Може да се наложи да настроите отново части от вашата програма, като продължителност на вдишване/издишване, активиране на музика и т.н. Извиняваме се за всякакви неудобства и благодарим за разбирането 🙏"),
            TuplesKt.to("bn", "ডাটাবেস মাইগ্রেশনের পর, কিছু ব্যবহারকারী খুঁজে পেতে পারে যে তাদের শ্বাস প্রশ্বাসের ব্যায়ামের ডেটা পরিবর্তিত হয়েছে। এই একবারের সমস্যাটি আর ঘটবে না। আপনাকে হয়তো আপনার প্রোগ্রামের অংশ, যেমন শ্বাস নেওয়া/ছাড়ার সময়, সঙ্গীত সক্রিয় করা ইত্যাদি পুনরায় সেটআপ করতে হবে। আমরা কোনো অসুবিধার জন্য দুঃখিত এবং আপনার বোঝার জন্য ধন্যবাদ 🙏"),
            TuplesKt.to("cs", "Po migraci databáze mohou někteří uživatelé zjistit, že se jejich data o cvičení dýchání změnila. Tento jednorázový problém se nebude opakovat. Možná budete muset znovu nastavit části svého programu, jako je doba nádechu/výdechu, povolení hudby atd. Omlouváme se za jakékoli nepříjemnosti a děkujeme za pochopení 🙏"),
            TuplesKt.to("da", "Efter en databasemigration kan nogle brugere finde ud af, at deres data for åndedrætsøvelser er blevet ændret. Dette enkeltstående problem vil ikke forekomme igen. Du skal måske genopsætte dele af dit program, som indåndings/udåndings varighed, musikaktivering osv. Vi beklager ulejligheden og takker for din forståelse 🙏"),
            TuplesKt.to("de", "Nach einer Datenbankmigration können einige Benutzer feststellen, dass ihre Daten für Atemübungen geändert wurden. Dieses einmalige Problem wird nicht wieder auftreten. Möglicherweise müssen Sie Teile Ihres Programms neu einrichten, wie die Dauer von Einatmen/Ausatmen, Musikaktivierung usw. Wir entschuldigen uns für etwaige Unannehmlichkeiten und danken Ihnen für Ihr Verständnis 🙏"),
            TuplesKt.to("el", "Μετά από μια μετεγκατάσταση βάσης δεδομένων, κάποιοι χρήστες μπορεί να διαπιστώσουν ότι τα δεδομένα της άσκησης αναπνοής τους έχουν αλλάξει. Αυτό το μοναδικό πρόβλημα δεν θα επαναληφθεί. Ίσως χρειαστεί να επαναρυθμίσετε μέρη του προγράμματός σας, όπως τη διάρκεια της εισπνοής/εκπνοής, την ενεργοποίηση μουσικής κλπ. Ζητούμε συγγνώμη για τυχόν ταλαιπωρία και σας ευχαριστούμε για την κατανόηση 🙏"),
            TuplesKt.to("es", "Después de una migración de base de datos, algunos usuarios pueden encontrar que sus datos de ejercicios de respiración han cambiado. Este problema puntual no se repetirá. Podría necesitar reconfigurar partes de su programa, como la duración de la inhalación/exhalación, activación de música, etc. Pedimos disculpas por cualquier inconveniente y agradecemos su comprensión 🙏"),
            TuplesKt.to("fa", "پس از یک انتقال پایگاه داده، برخی از کاربران ممکن است متوجه شوند که داده‌های تمرین تنفسی آن‌ها تغییر کرده است. این مشکل یک باره تکرار نخواهد شد. شما ممکن است نیاز به تنظیم مجدد بخش‌هایی از برنامه خود داشته باشید، مانند مدت زمان دم/بازدم، فعال سازی موسیقی و غیره. بابت هرگونه ناراحتی عذرخواهی می‌کنیم و از درک شما سپاسگزاریم 🙏"),
            TuplesKt.to("fi", "Tietokannan migraation jälkeen jotkut käyttäjät saattavat huomata, että heidän hengitysharjoituksiensa tiedot ovat muuttuneet. Tämä kertaalleen tapahtuva ongelma ei toistu. Sinun saattaa tarvita asettaa uudelleen ohjelmasi osia, kuten sisään-/uloshengityksen kesto, musiikin käyttöönotto jne. Pahoittelemme mahdollista haittaa ja kiitämme ymmärryksestäsi 🙏"),
            TuplesKt.to("fr", "Après une migration de base de données, certains utilisateurs peuvent constater que leurs données d'exercices de respiration ont été modifiées. Ce problème ponctuel ne se reproduira pas. Vous pourriez devoir reconfigurer certaines parties de votre programme, comme la durée des inspirations/expirations, l'activation de la musique, etc. Nous nous excusons pour tout désagrément et vous remercions de votre compréhension 🙏"),
            TuplesKt.to("hu", "Adatbázis migráció után előfordulhat, hogy néhány felhasználó légzési gyakorlatok adatai megváltoztak. Ez az egyszeri probléma nem fog megismétlődni. Újra be kell állítania programja egyes részeit, mint a belégzés/kilégzés időtartama, zene engedélyezése stb. Elnézést kérünk az esetleges kellemetlenségekért és köszönjük megértésüket 🙏"),
            TuplesKt.to("in", "Setelah migrasi basis data, beberapa pengguna mungkin menemukan bahwa data latihan pernapasan mereka telah berubah. Masalah satu kali ini tidak akan terulang. Anda mungkin perlu menyiapkan ulang bagian dari program Anda, seperti durasi inhalasi/ekshalasi, pengaktifan musik, dll. Kami meminta maaf atas ketidaknyamanan ini dan berterima kasih atas pengertian Anda 🙏"),
            TuplesKt.to("it", "Dopo una migrazione del database, alcuni utenti potrebbero scoprire che i dati dei loro esercizi di respirazione sono stati modificati. Questo problema una tantum non si ripeterà. Potresti dover riconfigurare parti del tuo programma, come la durata dell'inalazione/esalazione, l'abilitazione della musica, ecc. Ci scusiamo per l'inconveniente e ti ringraziamo per la tua comprensione 🙏"),
            TuplesKt.to("ja", "データベース移行後、一部のユーザーは自分の呼吸運動データが変更されたことに気付くかもしれません。この一度限りの問題は再発しません。プログラムの一部、例えば吸入/呼吸の持続時間、音楽の有効化などを再設定する必要があるかもしれません。ご不便をおかけして申し訳ございませんが、ご理解いただきありがとうございます 🙏"),
            TuplesKt.to("ko", "데이터베이스 마이그레이션 후 일부 사용자는 자신의 호흡 운동 데이터가 변경되었음을 발견할 수 있습니다. 이번 한 번의 문제는 다시 발생하지 않습니다. 프로그램의 일부분, 예를 들어 흡입/호흡 시간, 음악 활성화 등을 다시 설정해야 할 수 있습니다. 불편을 끼쳐 드려 죄송합니다. 이해해 주셔서 감사합니다 🙏"),
            TuplesKt.to("lv", "Pēc datubāzes migrācijas daži lietotāji var atrast, ka viņu elpošanas vingrinājumu dati ir mainījušies. Šī vienreizējā problēma neatkārtosies. Jums varētu būt nepieciešams no jauna iestatīt savas programmas daļas, piemēram, ieelpas/izelpas ilgumu, mūzikas iespējošanu utt. Atvainojamies par sagādātajām neērtībām un pateicamies par jūsu sapratni 🙏"),
            TuplesKt.to("ms", "Selepas migrasi pangkalan data, beberapa pengguna mungkin mendapati data latihan pernafasan mereka telah berubah. Isu sekali ini tidak akan berulang. Anda mungkin perlu menetap semula bahagian program anda, seperti tempoh tarikan nafas/keluar nafas, kebolehaktifan muzik, dll. Kami memohon maaf atas sebarang kesulitan dan terima kasih atas pemahaman anda 🙏"),
            TuplesKt.to("nl", "Na een database migratie kunnen sommige gebruikers merken dat hun gegevens van ademhalingsoefeningen zijn veranderd. Dit eenmalige probleem zal niet opnieuw voorkomen. U moet mogelijk delen van uw programma opnieuw instellen, zoals de duur van inademing/uitademing, muziekactivatie, etc. Onze excuses voor het ongemak en dank u voor uw begrip 🙏"),
            TuplesKt.to("pa", "ਡੇਟਾਬੇਸ ਮਾਈਗ੍ਰੇਸ਼ਨ ਤੋਂ ਬਾਅਦ, ਕੁਝ ਉਪਭੋਗਤਾਵਾਂ ਨੂੰ ਲੱਗ ਸਕਦਾ ਹੈ ਕਿ ਉਨ੍ਹਾਂ ਦਾ ਸਾਹ ਲੈਣ ਦੇ ਵਿਅਾਇਮ ਦਾ ਡੇਟਾ ਬਦਲ ਗਿਆ ਹੈ। ਇਹ ਇਕ ਵਾਰੀ ਮਸਲਾ ਮੁੜ ਨਹੀਂ ਆਵੇਗਾ। ਤੁਹਾਨੂੰ ਆਪਣੇ ਪ੍ਰੋਗਰਾਮ ਦੇ ਕੁਝ ਹਿੱਸਿਆਂ ਨੂੰ ਮੁੜ ਸੈੱਟ ਕਰਨ ਦੀ ਲੋੜ ਪੈ ਸਕਦੀ ਹੈ, ਜਿਵੇਂ ਕਿ ਸਾਹ ਲੈਣ/ਛੱਡਣ ਦਾ ਸਮਾਂ, ਸੰਗੀਤ ਨੂੰ ਸਕ੍ਰਿਆ ਕਰਨਾ ਆਦਿ। ਅਸੁਵਿਧਾ ਲਈ ਮੁਆਫੀ ਅਤੇ ਤੁਹਾਡੀ ਸਮਝ ਲਈ ਧੰਨਵਾਦ 🙏"),
            TuplesKt.to("pl", "Po migracji bazy danych niektórzy użytkownicy mogą zauważyć, że dane ich ćwiczeń oddechowych zostały zmienione. Ten jednorazowy problem nie powtórzy się. Może być konieczne ponowne ustawienie części programu, takich jak czas wdechu/wydechu, włączenie muzyki itp. Przepraszamy za wszelkie niedogodności i dziękujemy za zrozumienie 🙏"),
            TuplesKt.to("pt", "Após uma migração de base de dados, alguns usuários podem encontrar que seus dados de exercícios de respiração foram alterados. Este problema pontual não ocorrerá novamente. Você pode precisar reconfigurar partes do seu programa, como a duração da inalação/exalação, ativação da música, etc. Pedimos desculpas por qualquer inconveniente e agradecemos pela sua compreensão 🙏"),
            TuplesKt.to("ro", "După o migrare a bazei de date, unii utilizatori pot descoperi că datele lor privind exercițiile de respirație au fost schimbate. Această problemă singulară nu se va repeta. S-ar putea să fie necesar să reconfigurați părți ale programului dvs., cum ar fi durata inhalării/exhalării, activarea muzicii, etc. Ne cerem scuze pentru orice neplăcere și vă mulțumim pentru înțelegerea dvs. 🙏"),
            TuplesKt.to("ru", "После миграции базы данных некоторые пользователи могут обнаружить, что данные их упражнений на дыхание изменились. Эта проблема не повторится. Вам, возможно, придется заново настроить части вашей программы, такие как продолжительность вдоха/выдоха, включение музыки и т.д. Приносим извинения за доставленные неудобства и благодарим за понимание 🙏"),
            TuplesKt.to("sk", "Po migrácii databázy môžu niektorí používatelia zistiť, že údaje o ich cvičeniach dýchania boli zmenené. Tento jednorazový problém sa nebude opakovať. Možno budete musieť znovu nastaviť časti vášho programu, ako je doba vdychu/výdychu, povolenie hudby atď. Ospravedlňujeme sa za prípadné nepríjemnosti a ďakujeme za vaše pochopenie 🙏"),
            TuplesKt.to("sl", "Po migraciji podatkovne baze lahko nekateri uporabniki ugotovijo, da so se njihovi podatki o vajah dihanja spremenili. Ta enkratni problem se ne bo ponovil. Morda boste morali ponovno nastaviti dele vašega programa, kot so trajanje vdihov/izdihov, omogočanje glasbe itd. Opravičujemo se za vsako nevšečnost in se vam zahvaljujemo za razumevanje 🙏"),
            TuplesKt.to("sv", "Efter en databasmigrering kan vissa användare märka att deras data för andningsövningar har ändrats. Detta engångsproblem kommer inte att upprepas. Du kan behöva göra om inställningar i delar av ditt program, som inandnings-/utandningstid, aktivering av musik etc. Vi ber om ursäkt för eventuella olägenheter och tackar för din förståelse 🙏"),
            TuplesKt.to("en", "After a database migration, some users may find that their breathing exercise data has been changed. This one-time issue won't recur. You might need to re-setup parts of your program, like inhale/exhale duration, music enablement, etc. We apologize for any inconvenience and thank you for your understanding 🙏"),
            TuplesKt.to("th", "หลังจากการย้ายฐานข้อมูล, ผู้ใช้บางคนอาจพบว่าข้อมูลการออกกำลังกายการหายใจของพวกเขาได้รับการเปลี่ยนแปลง ปัญหาครั้งเดียวนี้จะไม่เกิดขึ้นอีก คุณอาจต้องตั้งค่าส่วนของโปรแกรมของคุณใหม่, เช่น ระยะเวลาการหายใจเข้าออก, การเปิดใช้งานเสียงดนตรี, ฯลฯ เราต้องขอโทษสำหรับความไม่สะดวกใด ๆ และขอบคุณสำหรับความเข้าใจของคุณ 🙏"),
            TuplesKt.to("tr", "Bir veritabanı migrasyonundan sonra, bazı kullanıcılar nefes egzersizi verilerinin değiştiğini görebilir. Bu tek seferlik bir sorun tekrarlamayacak. Programınızın bazı kısımlarını, örneğin nefes alıp verme süresi, müzik etkinleştirme gibi yeniden ayarlamanız gerekebilir. Herhangi bir rahatsızlık için özür diler ve anlayışınız için teşekkür ederiz 🙏"),
            TuplesKt.to("uk", "Після міграції бази даних деякі користувачі можуть виявити, що дані їхніх дихальних вправ були змінені. Ця одноразова проблема більше не повториться. Вам може знадобитися повторно налаштувати частини вашої програми, наприклад, тривалість вдиху/видиху, включення музики тощо. Просимо вибачення за будь-які незручності і дякуємо за ваше розуміння 🙏"),
            TuplesKt.to("ur", "ڈیٹا بیس مائیگریشن کے بعد، کچھ صارفین کو محسوس ہو سکتا ہے کہ ان کے سانس لینے کی ورزش کے ڈیٹا میں تبدیلی آئی ہے۔ یہ ایک بار کا مسئلہ دوبارہ نہیں آئے گا۔ آپ کو اپنے پروگرام کے حصوں کو دوبارہ سیٹ اپ کرنے کی ضرورت پڑ سکتی ہے، جیسے کہ سانس لینے/چھوڑنے کی دورانیہ، موسیقی کو اہل بنانا وغیرہ۔ کسی بھی قسم کی تکلیف کے لئے ہم معذرت خواہ ہیں اور آپ کی سمجھ بوجھ کا شکریہ 🙏"),
            TuplesKt.to("vi", "Sau khi di chuyển cơ sở dữ liệu, một số người dùng có thể thấy rằng dữ liệu bài tập hô hấp của họ đã được thay đổi. Vấn đề một lần này sẽ không lặp lại. Bạn có thể cần phải cài đặt lại một số phần của chương trình của mình, như thời gian hít thở vào/ra, bật nhạc, v.v. Chúng tôi xin lỗi vì bất kỳ sự bất tiện nào và cảm ơn sự hiểu biết của bạn 🙏"),
            TuplesKt.to("zh", "在数据库迁移之后，一些用户可能会发现他们的呼吸练习数据已经发生了变化。这个一次性的问题不会再发生。您可能需要重新设置程序的某些部分，例如吸气/呼气持续时间、音乐启用等。我们为给您带来的任何不便表示歉意，并感谢您的理解 🙏"),
            TuplesKt.to("zh-rCN", "在数据库迁移之后，一些用户可能会发现他们的呼吸练习数据已经变化。这是一次性的问题，将不会重复发生。您可能需要重新设置程序的某些部分，如吸气/呼气的时长、音乐启用等。我们对任何不便表示歉意，并感谢您的理解 🙏"),
            TuplesKt.to("zh-rTW", "在資料庫遷移之後，一些用戶可能會發現他們的呼吸練習數據已經發生了變化。這個一次性的問題不會再發生。您可能需要重新設定程式的某些部分，例如吸氣/呼氣持續時間、音樂啟用等。我們對給您帶來的任何不便表示歉意，並感謝您的理解 🙏")
    )));

    /**
     * Resolves the key to text in up to three tries and stops at the first hit: the exact language
     * code of the current default Locale, then (only for Indonesian) the other of "in" and "id",
     * then "en". The default Locale is read on each call and not cached, so a Locale.setDefault
     * made elsewhere takes effect on the next call, while strings already returned stay in their
     * old language. Example: with default fr-CA, getLanguage gives "fr" and ALLOW yields
     * "Autoriser"; with pt-BR it gives "pt" and the same key yields "Permitir".
     */
    public String getText(TextKey key) {
        // Rejects a null key with an exception that names the parameter, before any lookup runs.
        // Without it, a null key would find no row, fall through to the English step, find nothing
        // again and fail at the final null check. That failure would look like a missing
        // translation rather than a bad argument from the caller.
        Intrinsics.checkNotNullParameter(key, "key");
        // getLanguage yields only the language part in lowercase, so region variants collapse onto
        // one entry. For example, en-GB and en-US both give "en", and zh-CN and zh-TW both give
        // "zh" and receive the "zh" text. Depending on the runtime, Locale may report Indonesian
        // as the older code "in" or as "id". The table uses both spellings in different rows,
        // which is why the swap further down exists.
        String lang = Locale.getDefault().getLanguage();

        // Treats a null language as English. The code is read once into a final local, so the
        // exact lookup, the Indonesian test and the swapped lookup all compare against the same
        // value, even if the default Locale changes while this call is running.
        final String finalLang = lang != null ? lang : "en";
        // Fetches every translation for the key in one get on the outer map. A key with no row
        // gives null here. The per-language steps are then skipped and the English step also finds
        // nothing and throws. Every TextKey passed in therefore needs a row, and that row needs an
        // "en" entry.
        Object translations = localizedTexts.get(key);

        // Assigned only on paths that return it right away: either the exact or Indonesian match
        // inside the branch below, or the English fallback after it.
        String text;
        // The per-language lookup is tried only when the key has a row. The row is read through a
        // raw Map and cast, so nothing checks its key or value types at compile time.
        if (translations != null) {
            // Exact-code lookup. A language absent from this row just gives null and moves on to
            // the next step. The cast throws ClassCastException if an inner value is any type
            // other than String. Example: default de-AT gives "de", so DELETE_ERROR returns
            // "Löschfehler", and IMPOSSIBLE returns "Unmöglich".
            String str = (String) ((Map) translations).get(finalLang);
            // Second chance, only for Indonesian and only after the exact code has missed. Both
            // codes are tested, so the condition holds whichever spelling getLanguage returned.
            // Rows differ in the spelling they store: NOTIFICATION, ALLOW and MIGRATION_FAIL_MSG
            // list "in", while PERMISSION_REQUIRED, PREMIUM_ONLY and the rows after it list "id".
            // Any other language skips this step with str still null.
            if (str == null && ("in".equals(finalLang) || "id".equals(finalLang))) {
                // Looks up the opposite code, so "in" becomes "id" and "id" becomes "in". Traced:
                // with lang "id" and key NOTIFICATION, the first get misses and get("in") returns
                // "Notifikasi". With lang "in" and key DOWNLOADED, get("id") returns "Terunduh".
                // If a row had neither spelling, str would stay null and the English step would
                // follow.
                str = (String) ((Map) translations).get("in".equals(finalLang) ? "id" : "in");
            }
            // A non-null result from the exact or the swapped lookup ends the method here. Null
            // means this row has no entry for the device's language, under either Indonesian
            // spelling.
            if (str != null) {
                text = str;
                // Returning at once is what keeps the English lookup below from running when a
                // translation was found; it runs only after a miss.
                return text;
            }
        }

        // No text in the current language: fall back to English
        translations = localizedTexts.get(key);
        // Reads the same row again, which gives the same row as the first read because the table
        // is never modified; a key with no row again yields null here. Example: lang "ko" with key
        // NOTIFICATION has no "ko" entry, so this returns "Notifications". TOTAL_SESSION does list
        // "ko" and would already have returned "세션이 완료됨" at the exact step. Likewise a device set
        // to "ar" gets Arabic for MIGRATION_FAIL_MSG and English for rows that list no "ar".
        text = translations != null ? (String) ((Map) translations).get("en") : null;
        // Throws when the result is null, so a missing row or a row without "en" fails at this
        // point instead of passing null to a caller that expects a String. This is why each row
        // must carry "en": without it, every language not listed for that key would throw here
        // instead of showing text.
        Intrinsics.checkNotNull(text);
        // Returns the English text. On this path the value has just passed the null check, so it
        // is never null.
        return text;
    }
}
