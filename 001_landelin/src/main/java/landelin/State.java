package landelin;

import java.awt.Point;
import java.util.Random;

public class State {
	private int[][] field;
	/**
	 * Goal layout: tiles 1 to 8 run clockwise around the border, and 0, the blank, sits in the
	 * centre.
	 */
	private final static int[][] solution={{1,2,3},{8,0,4},{7,6,5}};
	/**
	 * x is the column and y the row, so the matching cell is field[y][x].
	 */
	private Point zeroPos;
	
	public State(){
		field=new int[3][3];
		int[] init={0,1,2,3,4,5,6,7,8};
		Random random=new Random();
		for (int i=0;i<9;i++)
		{
			// Each step swaps two slots, so init stays a permutation of 0 to 8.
			int shift=random.nextInt(9);
			int shifted=(i+shift)%9;
			int temp=init[i];
			init[i]=init[shifted];
			init[shifted]=temp;
		}
		
		for (int i=0;i<9;i++)
		{
			field[i/3][i%3]=init[i];
			if (init[i]==0) zeroPos=new Point(i%3,i/3);
		}
		print();
		System.out.println(badCount());
	}
	
	public State(int[][] field, Point zeroPos){
		this.field=field;
		this.zeroPos=zeroPos;
	}
	
	/**
	 * Swaps the blank with the tile above it in a copy of the field, leaving this state unchanged.
	 * Returns null when the blank is already in the top row. The other three moves follow the same
	 * pattern.
	 */
	public State up(){
		if ((zeroPos.y-1)<0) return null; //out of bounds
		int[][] newField=copyField(field);
		Point newZero=new Point(zeroPos.x,zeroPos.y-1);
		newField[zeroPos.y][zeroPos.x]=field[newZero.y][newZero.x];
		newField[newZero.y][newZero.x]=field[zeroPos.y][zeroPos.x];
		return new State(newField, newZero);
	}
	
	public State down(){
		if ((zeroPos.y+1)>2) return null;
		int[][] newField=copyField(field);
		Point newZero=new Point(zeroPos.x,zeroPos.y+1);
		newField[zeroPos.y][zeroPos.x]=field[newZero.y][newZero.x];
		newField[newZero.y][newZero.x]=field[zeroPos.y][zeroPos.x];
		return new State(newField, newZero);
	}
	
	public State left(){
		if ((zeroPos.x-1)<0) return null;
		int[][] newField=copyField(field);
		Point newZero=new Point(zeroPos.x-1,zeroPos.y);
		newField[zeroPos.y][zeroPos.x]=field[newZero.y][newZero.x];
		newField[newZero.y][newZero.x]=field[zeroPos.y][zeroPos.x];
		return new State(newField, newZero);
	}
	
	public State right(){
		if ((zeroPos.x+1)>2) return null;
		int[][] newField=copyField(field);
		Point newZero=new Point(zeroPos.x+1,zeroPos.y);
		newField[zeroPos.y][zeroPos.x]=field[newZero.y][newZero.x];
		newField[newZero.y][newZero.x]=field[zeroPos.y][zeroPos.x];
		return new State(newField, newZero);
	}
	
	/**
	 * The blank is not counted, so the result ranges from 0 to 8.
	 */
	public int badCount(){
		int res=0;
		for (int i=0;i<3;i++)
			for (int j=0;j<3;j++)
			{
				if ((field[i][j]!=solution[i][j])&&(field[i][j]!=0)) res++;
			}
		return res;
	}
	
	/**
	 * Adds row distance plus column distance from each tile 1 to 8 to its goal cell. For example,
	 * tile 5 at [0][0] adds 2+2=4.
	 */
	public int manhattan()
	{
		int res=0;
		for (int i=0;i<3;i++)
		{
			for (int j=0;j<3;j++)
			{
				switch(field[i][j]){
				case 1:
					res+=(i+j);
					break;
				case 2:
					res+=(i+Math.abs(j-1));
					break;
				case 3:
					res+=(i+Math.abs(j-2));
					break;
				case 4:
					res+=(Math.abs(i-1)+Math.abs(j-2));
					break;
				case 5:
					res+=(Math.abs(i-2)+Math.abs(j-2));
					break;
				case 6:
					res+=(Math.abs(i-2)+Math.abs(j-1));
					break;
				case 7:
					res+=(Math.abs(i-2)+j);
					break;
				case 8:
					res+=(Math.abs(i-1)+j);
					break;
				}
			}
		}
		return res;
	}
	
	/**
	 * Copies row by row so a new state shares no arrays with its source.
	 */
	private static int[][] copyField(int[][] field){
		int[][] res=new int[3][3];
		for (int i=0;i<3;i++)
			for (int j=0;j<3;j++)
			{
				res[i][j]=field[i][j];
			}
		return res;
	}
	
	public void print(){
		StringBuffer buf=new StringBuffer();
		for (int i=0; i<3;i++)
		{
			buf.append("|");
			for (int j=0; j<3;j++)
			{
				buf.append(String.valueOf(field[i][j]));
			}
			buf.append("|\n");
		}
		System.out.println(buf.toString());
	}
}
