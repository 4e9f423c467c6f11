package imagetransition;

import com.bumptech.glide.request.transition.Transition;

/**
 * The animation that comes with a loaded image, as the app's image targets receive it: Glide's
 * transition of that load, handed on.
 */
public class ImageTransition<R> implements Transition<R> {

    private final Transition<R> transition;

    public ImageTransition(Transition<R> transition) {
        this.transition = transition;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        return transition.transition(current, adapter);
    }
}
