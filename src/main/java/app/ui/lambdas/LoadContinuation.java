/*
 * Continuation frame for OrgSelectorViewModel.refreshSessionLoop: on resumption it stores the
 * result, ORs the sign bit into label and re-enters refreshSessionLoop with itself as the only
 * argument.
 */
package app.ui.lambdas;

import app.coroutines.impl.Continuation2;

public final class LoadContinuation extends Continuation2 {
    
    public int label;
    public Object result;
    public final OrgSelectorViewModel owner;
    
    public LoadContinuation(OrgSelectorViewModel model, Continuation2 cont){
        super(cont);
        owner = model;
        return;
    }

    public final Object invokeSuspend(Object inp) {
        int value = label;
        this.result = inp;   
        value |= Integer.MIN_VALUE;
        label = value;
        return owner.refreshSessionLoop(this);
        
    }
  
        


}
