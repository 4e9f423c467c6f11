package debug;

/** A named action that a screen offers for debugging (BaseActivity.addDebugFunction); call runs it. */
public abstract class DebugFunction {
    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract String call() throws Exception;
}
