package refreshapi;

/** The header that a pull-to-refresh layout shows above its content while it refreshes. */
public interface RefreshHeaderView {
}
