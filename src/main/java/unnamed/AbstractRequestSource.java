package unnamed;

public abstract class AbstractRequestSource implements ea7 {
}
