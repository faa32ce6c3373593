/*
 * Holds an ad unit id and name, plus an optional type, network and priority. Its fields are set
 * only in the constructors, and the two-argument form leaves the optional three null.
 */
package app.ads.model;

public class AdRequest2 {
    private String unitId;
    private String name;
    private String type;
    private String network;
    private Integer priority;

    public AdRequest2(String unitId, String name) {
        this(unitId, name, null, null, null);
    }

    public AdRequest2(String unitId, String name, String type, String network, Integer priority) {
        this.unitId = unitId;
        this.name = name;
        this.type = type;
        this.network = network;
        this.priority = priority;
    }

    public String getNetwork() {
        return network;
    }

    public String getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getName() {
        return name;
    }

    /**
     * Priority is a boxed Integer that can be null, so a caller must check it before unboxing.
     */
    public Integer getPriority() { return priority; }
}
