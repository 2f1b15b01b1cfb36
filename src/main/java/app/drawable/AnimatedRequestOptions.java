/*
 * Glide transition options that give a drawable request a cross-fade: the duration goes into a
 * DrawableCrossFadeFactory builder, the builder is built, and the factory is set as the
 * transition.
 */
package app.drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class AnimatedRequestOptions extends TransitionOptions {

  public static AnimatedRequestOptions forCrossFade(int duration) {
    return new AnimatedRequestOptions().crossFade(duration);
  }

  public AnimatedRequestOptions crossFade(int duration) {
    return transitionFactory(new DrawableCrossFadeFactory.Builder(duration));
  }

  public AnimatedRequestOptions transitionFactory(DrawableCrossFadeFactory.Builder transitionFactory) {
    return crossFade(transitionFactory.build());
  }

  public AnimatedRequestOptions crossFade(DrawableCrossFadeFactory transition) {
    // The cast relies on transition returning this same instance.
    return (AnimatedRequestOptions) transition(transition);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    // Requires the same subclass and equal base state; hashCode keeps the base value, so equal
    // options hash alike.
    return o instanceof AnimatedRequestOptions && super.equals(o);
  }
}
