package landelin;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public class Main {
	private SortedSet<State> badCount;
	private SortedSet<State> manhattan;
	
	public Main() {
		// Ordered by the count of misplaced tiles, smallest first; the comparator returns the
		// difference of the two counts.
		badCount =new TreeSet<State>(new Comparator<State>() {
			@Override
			public int compare(State state1, State state2) {
				int count1=state1.badCount();
				int count2=state2.badCount();
				return count1-count2;
			}
			
		});
		
		// Ordered by total Manhattan distance to the goal layout, smallest first.
		manhattan =new TreeSet<State>(new Comparator<State>() {
			@Override
			public int compare(State s1 , State s2) {
				return s1.manhattan()-s2.manhattan();
			}
		});
	}
	
	public static void main(String[] args) {
		new State();
		
	}
}
