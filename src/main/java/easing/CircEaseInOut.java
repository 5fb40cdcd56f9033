/*
 * Circular ease-in-out: t is doubled; below 1 it eases in over half the range, otherwise progress
 * − 2 eases out; t = 0.5 gives start + range/2.
 */
package easing;

import tween.Easing;

public final class CircEaseInOut extends Easing {
   @Override
   public Float ease(float tweenTime, float tweenStart, float tweenRange) {
      float progress = tweenTime / 0.5F;
      return progress < 1.0F
         ? -tweenRange / 2.0F * ((float)Math.sqrt(1.0F - progress * progress) - 1.0F) + tweenStart
         : tweenRange / 2.0F * ((float)Math.sqrt(1.0F - (float)(progress -= 2.0F) * progress) + 1.0F) + tweenStart;
   }
}
