// Stands in for Forge: holds only what the mod calls.
package net.minecraftforge.common.config;

public class Property {
	String value;
	String comment;

	Property(String value){
		this.value = value;
	}

	public void set(int value){
		this.value = Integer.toString(value);
	}
}
