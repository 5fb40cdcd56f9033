/*
 * Circular ease-out: start + range·√(1 − (t − 1)²); t = 0.5 gives about start + 0.866·range.
 */
package easing;

import tween.Easing;

public final class CircEaseOut extends Easing {
   @Override
   public Float ease(float tweenTime, float tweenStart, float tweenRange) {
      float progress = tweenTime - 1.0F;
      return tweenRange * (float)Math.sqrt(1.0F - progress * progress) + tweenStart;
   }
}
