package unnamed;

public interface BehaviorProvider {

    LayoutBehavior getBehavior();
}
