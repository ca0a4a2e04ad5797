package app.location.mock;

import W9.l_2;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinuationResumerThree implements Function1 {
   public final l_2 resumable;

   public ContinuationResumerThree(l_2 continuation) {
      this.resumable = continuation;
   }

   /**
    * Resumes with true only when v() returns true; otherwise the call does nothing.
    */
   public Object invoke(Object ignored) {
      if (this.resumable.v()) {
         int resultMarker = Result.b;
         Boolean value = true;
         this.resumable.resumeWith(new Result(value));
      }

      return Unit.a;
   }
}
