/*
 * Decides whether the articles feature applies to this install. It reads the remote settings, maps
 * them to a UI model, and compares the articles section against the install version from
 * GlobalConfigStore.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import app.ads.config.ArticlesUiModel;
import app.ads.config.GlobalConfigStore;
import app.ads.config.RemoteSettingsUIMapper;
import app.ads.config.RemoteSettingsUIModel;
import app.common.RemoteSettingsReader;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSettingsChecker {
   private final RemoteSettingsReader getAppSettingsUseCase;
   private final GlobalConfigStore getAppInstallVersionUseCase;

   public RemoteSettingsChecker(RemoteSettingsReader getAppSettingsUseCase, GlobalConfigStore getAppInstallVersionUseCase) {
      Intrinsics.checkNotNullParameter(getAppSettingsUseCase, "getAppSettingsUseCase");
      Intrinsics.checkNotNullParameter(getAppInstallVersionUseCase, "getAppInstallVersionUseCase");
      this.getAppSettingsUseCase = getAppSettingsUseCase;
      this.getAppInstallVersionUseCase = getAppInstallVersionUseCase;
   }

   public final boolean isVersionInRange() {
      RemoteSettingsUIModel settings = this.getRemoteSettings();
      boolean inRange;
      if (settings != null) {
         ArticlesUiModel articles = settings.getArticles();
         if (articles != null) {
            int installVersion = this.getAppInstallVersionUseCase.getGlobalValue();
            // Both bounds are exclusive. With min 10 and max 20, versions 11 to 19 pass, while 10
            // and 20 fail. Any version fails when the section is inactive.
            if (articles.isActive() && installVersion > articles.getMinAppInstall() && installVersion < articles.getMaxAppInstall()) {
               inRange = true;
               return inRange;
            }
         }
      }

      // Reached when the settings or the articles section is missing, or when any condition is
      // false.
      inRange = false;
      return inRange;
   }

   public final RemoteSettingsUIModel getRemoteSettings() {
      RemoteSettings settings = this.getAppSettingsUseCase.getRemoteSettings();
      // When no settings are stored this returns null rather than a mapped default, and
      // isVersionInRange treats that as out of range.
      return settings != null ? RemoteSettingsUIMapper.toRemoteSettingsUIModel(settings) : null;
   }
}
