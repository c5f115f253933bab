// Stands in for Forge: holds only what the mod calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> targets = new ArrayList<>();
	private final List<Method> methods = new ArrayList<>();

	public void register(Object target){
		for(Method method : target.getClass().getMethods())
			if(method.isAnnotationPresent(SubscribeEvent.class)){
				targets.add(target);
				methods.add(method);
			}
	}

	/** Calls each listener whose parameter type the event is; returns whether it was cancelled. */
	public boolean post(Event event){
		for(int i = 0; i < methods.size(); i++)
			if(methods.get(i).getParameterTypes()[0].isInstance(event)){
				try{
					methods.get(i).invoke(targets.get(i), event);
				}catch(ReflectiveOperationException e){
					throw new RuntimeException(e);
				}
			}
		return event.isCanceled();
	}
}
