/*
 * Completes emitter with prefs.c() when the state is UNREGISTERED or when j() or h() is true. It
 * declines every other state, and every exception, by returning false.
 */
package app.installation;

import com.google.firebase.installations.local.PersistedInstallation;

import tasks.AsyncResultSource;

public final class TokenResultHandler implements InstallationStateHandler {
   public final AsyncResultSource<String> emitter;

   public TokenResultHandler(AsyncResultSource<String> emitter) {
      this.emitter = emitter;
   }

   @Override
   public final boolean handleException(Exception ex) {
      return false;
   }

   @Override
   public final boolean handleRegistration(com.google.firebase.installations.local.b_2 prefs) {
      if (prefs.f() != PersistedInstallation.RegistrationStatus.UNREGISTERED && !prefs.j() && !prefs.h()) {
         return false;
      } else {
         this.emitter.trySetResult(prefs.c());
         return true;
      }
   }
}
