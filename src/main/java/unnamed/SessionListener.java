package unnamed;

public interface SessionListener {
    void onStart();

    void onStop();
}
