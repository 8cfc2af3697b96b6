/*
 * Mutable holder linking a Goods target with a name and an int id; public fields and matching
 * getters and setters expose the same three values.
 */
package app.response;

public class TargetRef{
    public Goods target;
    public String name;
    public int id;

    public Goods getTarget() {
        return target;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setTarget(Goods target) {
        this.target = target;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
