package org.dorleno.gui.map;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.path.MovementPath;
import org.dorleno.misc.maps.path.PathElement;
import org.junit.Test;

/**
 * The keys of a path as the server takes them (orientation in bits 12 to 14, cell in the low 12
 * bits, one key where the direction changes) and the path they stand for.
 */
public class MoveCharacterTest {

	private static int cell(int x, int y) {
		return MapPoint.fromCoords(x, y).getCellId();
	}

	@Test
	public void clientMovementFillsEveryStepWithItsDirection() {
		MovementPath path = MoveCharacter.getClientMovement(Arrays.asList(cell(18, -9), cell(20, -9), cell(20, -7)));
		List<PathElement> steps = path.getPath();
		// Four elements: (18,-9), (19,-9), (20,-9) and (20,-8). The end cell is kept apart, in
		// getEnd.
		assertEquals(4, steps.size());
		assertEquals(cell(18, -9), steps.get(0).getStep().getCellId());
		assertEquals(cell(19, -9), steps.get(1).getStep().getCellId());
		// The orientation is 1 while x grows and 7 while y grows.
		assertEquals(1, steps.get(1).getOrientation());
		assertEquals(cell(20, -8), steps.get(3).getStep().getCellId());
		assertEquals(7, steps.get(3).getOrientation());
		assertEquals(cell(20, -7), path.getEnd().getCellId());
		assertEquals(1.0, path.getSpeed(), 0.001);
	}

	@Test
	public void serverMovementKeepsTheTurnsAndTheEnd() {
		MovementPath path = MoveCharacter.getClientMovement(Arrays.asList(cell(18, -9), cell(20, -9), cell(20, -7)));
		List<Integer> keys = MoveCharacter.getServerMovement(path);
		// A key is the orientation shifted left by 12, or'ed with the cell. Only the start, the
		// turn and the end are kept, and the end takes the orientation of the last step.
		assertEquals(Arrays.asList(1 << 12 | cell(18, -9), 7 << 12 | cell(20, -9), 7 << 12 | cell(20, -7)), keys);
		// The orientations are left out when the keys are read back.
		assertEquals(keys, MoveCharacter.getServerMovement(MoveCharacter.getClientMovement(keys)));
	}

	@Test
	public void aSingleCellIsAPathWithoutSteps() {
		// A single cell has no steps, and its key is the bare cell with no orientation bits.
		MovementPath path = MoveCharacter.getClientMovement(Arrays.asList(300));
		assertEquals(0, path.getPath().size());
		assertEquals(Arrays.asList(300), MoveCharacter.getServerMovement(path));
	}
}
