/*
 * Three version kinds, each carrying a fixed number from 0 to 2 returned by getNumber().
 */
package unnamed;

public enum VersionKind implements Numbered {
    LANGUAGE_VERSION(0),
    COMPILER_VERSION(1),
    API_VERSION(2);
    
    public final int number;
    
    @Override
    public final int getNumber() {
        return this.number;
    }

    VersionKind(int i) {
        this.number = i;
    }

}
