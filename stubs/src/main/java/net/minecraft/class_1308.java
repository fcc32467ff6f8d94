// Stand-in for Minecraft 1.21.1: MobEntity (class_1308). Its navigation walks it straight toward its target each tick.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected int field_6194 = 5;
    protected final class_1408 field_6189 = new class_1408(this);
    protected final class_1333 field_6206 = new class_1333(this);
    protected class_1309 field_6199;
    private boolean persistent, aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() { return class_1309.method_26827().method_26867(class_5134.field_23717); }

    protected void method_5959() { }
    public void method_5971() { persistent = true; }
    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }
    public void method_5980(class_1309 target) { field_6199 = target; }
    public class_1408 method_5942() { return field_6189; }
    public class_1333 method_5988() { return field_6206; }
    public boolean method_5974(double distanceSquared) { return true; }
    public boolean method_17326() { return persistent; }

    @Override public void method_5773() {
        super.method_5773();
        if (aiDisabled || method_5765()) return;
        // A live target alone makes the mob walk at it each tick; in the game, goals decide
        // navigation.
        if (field_6199 != null && field_6199.method_5805()) field_6189.method_6335(field_6199, 1.0);
        field_6189.tick();
    }
}
