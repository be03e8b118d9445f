/*
 * Draws colored particle lines on the client after translucent world rendering, based on what the
 * player holds. Each frame the callback reads the held item. Without the data it checks, only a
 * wrench-tagged item aimed at a block matters: it links that block to the state position stored in
 * its StateMachineBlockEntity. Otherwise a position read from the item's data under
 * CREATE_STATE_MACHINE, or else START_STATE, is linked to the player. renderParticleLine turns
 * each pair of points into sparse dust particles.
 */
package net.torvito.statemachine.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.torvito.statemachine.block.StateMachineBlockEntity;
import net.torvito.statemachine.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class StateMachineClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		WorldRenderEvents.AFTER_TRANSLUCENT.register(ctx->{
			var player = class_310.method_1551().field_1724;
			if(player == null) return;
			class_1799 item = player.method_5998(class_1268.field_5808);
			if(!item.method_7985()) {
				class_239 object = class_310.method_1551().field_1765;
				if(item.method_31573(ModItems.WRENCH_TAG) && object != null && object.method_17783() == class_239.class_240.field_1332) {
					class_3965 hit = (class_3965) object;
					// The aimed block is looked up each frame, so the line disappears as soon as
					// the block no longer holds a StateMachineBlockEntity with a state position.
					class_2586 blockEntity = ctx.world().method_8321(hit.method_17777());
					if(blockEntity instanceof StateMachineBlockEntity be && be.getStatePos() != null)
						renderParticleLine(ctx.world(), hit.method_17777().method_46558(), be.getStatePos().method_46558(), new Vector3f(1,1,0));
				}
				return;
			}
			// The position is stored as a packed long and unpacked here. When both keys are
			// present, this one wins and the START_STATE line is not drawn.
			class_2338 start = item.method_7969().method_10545(ModItems.CREATE_STATE_MACHINE) ? class_2338.method_10092(item.method_7969().method_10537(ModItems.CREATE_STATE_MACHINE)) : null;
			class_2487 startState = item.method_7941(ModItems.START_STATE);
			if(start != null) {
				renderParticleLine(ctx.world(), start.method_46558(), player.method_19538(), new Vector3f(0,1,0));
			} else if(startState != null) {
				// Cyan marks a start state whose position is read from the "pos" entry of the
				// stored compound.
				renderParticleLine(ctx.world(), class_2338.method_10092(startState.method_10537("pos")).method_46558(), player.method_19538(), new Vector3f(0,1,1));
			}
		});
	}
	private static void renderParticleLine(class_1937 level, class_243 from, class_243 to, Vector3f color) {
		// The square root of the squared distance gives the real length between the two points.
		double dist = Math.sqrt(from.method_1025(to));
		// Besides skipping near-zero lines, this keeps lines at least 1, so the division below
		// never divides by zero.
		if(dist < 0.2) return;
		class_2390 particle = new class_2390(color, 1);
		int lines = (int) (5 * dist);
		for(int i = 0;i <= lines;i++) {
			double g = ((double)i) / lines;
			double x = from.field_1352 + (to.field_1352-from.field_1352)*g;
			double y = from.field_1351 + (to.field_1351-from.field_1351)*g;
			double z = from.field_1350 + (to.field_1350-from.field_1350)*g;
			// only about one point in ten gets a particle, keeping the line sparse
			if(level.field_9229.method_43048(10) == 0)
				level.method_8406(particle, x, y, z, 0, 0, 0);
		}
	}
}
