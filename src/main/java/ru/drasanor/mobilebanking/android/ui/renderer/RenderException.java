/*
 * Unchecked exception for a model that cannot be rendered, such as a requisite detail of the wrong
 * type.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

public final class RenderException extends RuntimeException {
   public RenderException() {
   }

   public RenderException(String msg) {
      super(msg);
   }
}
