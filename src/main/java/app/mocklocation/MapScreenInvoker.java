/*
 * Captures a modifier, five flags, the map UI state and three callbacks, and on each call renders
 * AppUtils.NavigationScaffold with them and the composer it is given. Every call uses the values
 * captured at construction, so repeated calls render with identical arguments.
 */
package app.mocklocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ViewModifier;
import app.ui.shared.AppUtils;
import ui.ComposeContext;
import ui.ComposeFlags;

public final class MapScreenInvoker implements Function2 {
   public final ViewModifier modifier;
   public final boolean isExpanded;
   public final boolean isLoading;
   public final boolean isVisible;
   public final boolean isDark;
   public final boolean isInteractive;
   public final MapUiState mapUiState;
   public final Function1 onLeft;
   public final Function1 onRight;
   public final Function0 onBack;

   public MapScreenInvoker(ViewModifier modifier, boolean isExpanded, boolean isLoading, boolean isVisible, boolean isDark, boolean isInteractive, MapUiState mapUiState, Function1 onLeft, Function1 onRight, Function0 onBack, int changed) {
      this.modifier = modifier;
      this.isExpanded = isExpanded;
      this.isLoading = isLoading;
      this.isVisible = isVisible;
      this.isDark = isDark;
      this.isInteractive = isInteractive;
      this.mapUiState = mapUiState;
      this.onLeft = onLeft;
      this.onRight = onRight;
      this.onBack = onBack;
   }

   /**
    * Expects the composer to be a ComposeContext and the second argument to be an Integer, since
    * both are cast. The flags passed on come from ComposeFlags.changedFlags(1), not from that
    * Integer.
    */
   public Object invoke(Object composer, Object changed) {
      ComposeContext context = (ComposeContext)composer;
      ((Integer)changed).getClass();
      int flags = ComposeFlags.changedFlags(1);
      ViewModifier modifier = this.modifier;
      boolean isExpanded = this.isExpanded;
      boolean isLoading = this.isLoading;
      boolean isVisible = this.isVisible;
      boolean isDark = this.isDark;
      boolean isInteractive = this.isInteractive;
      MapUiState mapUiState = this.mapUiState;
      // Arguments keep the constructor's order, with the composer and flags added last.
      AppUtils.NavigationScaffold(modifier, isExpanded, isLoading, isVisible, isDark, isInteractive, mapUiState, this.onLeft, this.onRight, this.onBack, context, flags);
      return Unit.INSTANCE;
   }
}
