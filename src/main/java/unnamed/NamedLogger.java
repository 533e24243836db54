package unnamed;

import java.io.Serializable;

abstract class NamedLogger implements Logger, Serializable {

    protected String name;

    @Override
    public String getName() {
        return name;
    }
}
