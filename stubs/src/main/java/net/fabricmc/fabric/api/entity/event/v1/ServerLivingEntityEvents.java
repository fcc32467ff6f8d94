// Stand-in for Fabric API's ServerLivingEntityEvents: a listener that answers false cancels the death.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(all -> (entity, source, amount) -> all.stream().allMatch(l -> l.allowDeath(entity, source, amount)));

    private ServerLivingEntityEvents() { }

    @FunctionalInterface
    public interface AllowDeath { boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount); }
}
