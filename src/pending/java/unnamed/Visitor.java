/*
 * Declares callbacks that bind, attach, resolve and connect names, plus clearing and deriving a
 * visitor for a target.
 */
package unnamed;

public interface Visitor {
    void clear();

    void bind(Name name, Object value);

    void attach(Name name, Attachment attachment);

    Resolution resolve(Name name);

    void connect(Name name, LinkTarget target, Name targetName);

    Visitor withContext(LinkTarget target, Name name);
}
