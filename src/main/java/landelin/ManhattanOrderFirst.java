/*
 * Orders States by ascending Manhattan distance to the goal board.
 */
package landelin;

import java.util.Comparator;

class ManhattanOrderFirst implements Comparator<State> {
	 @Override
     public int compare(State objA, State objB) {
          return (objA.manhattan() - objB.manhattan());
     }
}
