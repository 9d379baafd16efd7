package ninth.science.free.main;

/**
 * Single-method interface; implementers put the action in execute.
 */
public interface ActionCallback 
{	  
    /**
     * Execute an action.
     */
    public void execute();
}
