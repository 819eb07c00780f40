package vn.net.zalnenor.base.utility;

public class App30DayUtility {

	public static final int APP_INDEX = 5;
	
	public static boolean isTimeMode(int exerciseId) {
		return true;
	}
	
	/**
	 * index is zero-based, 0 to 30; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static boolean isRestDay(int level, int index){
		
		boolean result = false;
		
		int[] restDays;
		
		restDays = loadRestDays(level);
		
		if (1 == restDays[index]) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Always returns a fresh 31-entry array where 1 marks a rest day; levels 1 and 2 rest at
	 * indexes 4, 8, 12, 16, 20 and 24, and every other level gets all zeros.
	 */
	public static int[] loadRestDays(int level) {

		int[] restDays = new int[31];
		for (int i = 0; i < 31; i++) {
			restDays[i] = 0;
		}
		
		switch (level) {
		case 1:
			restDays[4] = 1;
			restDays[8] = 1;
			restDays[12] = 1;
			restDays[16] = 1;
			restDays[20] = 1;
			restDays[24] = 1;

			break;
		case 2:
			restDays[4] = 1;
			restDays[8] = 1;
			restDays[12] = 1;
			restDays[16] = 1;
			restDays[20] = 1;
			restDays[24] = 1;
			
			break;

		default:

			break;
		}
		return restDays;
	}
}
