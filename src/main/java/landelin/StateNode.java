/*
 * Links a board to the node it was expanded from, forming a chain back to the search start;
 * getDeep counts the nodes along that chain.
 */
package landelin;

public class StateNode
{
    private State state;

    private StateNode parent;

    public StateNode(State state, StateNode parent)
    {
        setState(state);
        setParent(parent);
    }

    public State getState()
    {
        return state;
    }

    public void setState(State state)
    {
        this.state = state;
    }

    public StateNode getParent()
    {
        return parent;
    }

    public void setParent(StateNode parent)
    {
        this.parent = parent;
    }

    /**
     * Recurses up the parent chain: the start node is 1, its child 2, and so on.
     */
    public int getDeep()
    {
        if (this.getParent() == null)
            return 1;

        return this.getParent().getDeep() + 1;
    }
}
