// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.inventory.meta;

public interface Damageable {
	int getDamage();
	void setDamage(int damage);
}
