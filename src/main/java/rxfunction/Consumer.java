package rxfunction;

/** RxJava 2's Consumer under the name the app gives it. */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
