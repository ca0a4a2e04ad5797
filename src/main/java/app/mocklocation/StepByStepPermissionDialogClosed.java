/*
 * Immutable event recording that the step-by-step permission dialog closed and whether it closed
 * with success.
 */
package app.mocklocation;

public final class StepByStepPermissionDialogClosed implements PreferenceUpdate {
   public final boolean withSuccess;

   public StepByStepPermissionDialogClosed(boolean withSuccess) {
      this.withSuccess = withSuccess;
   }

   /**
    * Equal exactly when both instances carry the same withSuccess value; the identity check comes
    * first as a shortcut.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StepByStepPermissionDialogClosed)) {
         return false;
      } else {
         StepByStepPermissionDialogClosed that = (StepByStepPermissionDialogClosed)other;
         return this.withSuccess == that.withSuccess;
      }
   }

   /**
    * Boolean.hashCode gives 1231 or 1237, consistent with equals.
    */
   public final int hashCode() {
      return Boolean.hashCode(this.withSuccess);
   }

   public final String toString() {
      return "OnCloseDialogStepByStepPermission(withSuccess=" + this.withSuccess + ")";
   }
}
