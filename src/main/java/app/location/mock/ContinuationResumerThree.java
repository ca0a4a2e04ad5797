package app.location.mock;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinuationResumerThree implements Function1 {
   public final CancellableContinuation resumable;

   public ContinuationResumerThree(CancellableContinuation continuation) {
      this.resumable = continuation;
   }

   /**
    * Resumes with true only while the continuation is active; otherwise the call does nothing.
    */
   public Object invoke(Object ignored) {
      if (this.resumable.isActive()) {
         Boolean value = true;
         this.resumable.resumeWith(value);
      }

      return Unit.INSTANCE;
   }
}
