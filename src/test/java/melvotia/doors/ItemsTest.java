/*
 * Checks consumables, thrown and held items, the Snare entity and the /cup command by giving
 * stacks to inventory slots, using them as the player and ticking the host a set number of times.
 * The drinks and candies here take effect on the 32nd tick of use, which eat and drink encode.
 * Timed behaviour is pinned by checking one tick before the expected moment and again at it.
 * Entities are found with all and only, test monsters are built from the Snare entity type with a
 * chosen max health, and assertLightDisc scans a fixed box around the origin for the light blocks
 * that starlight items place.
 */
package melvotia.doors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import melvotia.doors.entities.*;
import melvotia.doors.init.*;
import melvotia.doors.items.WaterCupItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.*;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.*;
import net.minecraft.stats.Stats;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.*;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The drinks, candies, potions, heavy items, crucifix, grenade, Snare and /cup, used as a player. */
class ItemsTest extends GameTest {

    @Test
    void waterCupFillsByCommandAndHurtsWhenDrunk() {
        ItemStack cup = stack(ItemInit.WATER_CUP);
        Host.give(player, 0, cup);
        assertTrue(WaterCupItem.isEmpty(cup));
        // An empty cup cannot be drunk; use returns PASS.
        assertEquals(ActionResultType.PASS, use());

        // Without permission the command returns 0 and leaves the cup empty. At level 2 it returns
        // 1, fills the held cup and sends a green message.
        assertEquals(0, Host.chat(player, "/cup fill"));
        assertTrue(WaterCupItem.isEmpty(cup));
        player.permissionLevel = 2;
        assertEquals(1, Host.chat(player, "/cup fill"));
        assertMessage(last(player.messages).text(), "Gobelet rempli avec succ\u00e8s !", TextFormatting.GREEN);
        // From the console the command returns 0 with a red message, since there is no held cup.
        assertEquals(0, Host.console("/cup fill"));
        assertEquals(Color.fromFormatting(TextFormatting.RED), last(Host.server().consoleMessages).func_150256_b().getColor());

        assertEquals(ActionResultType.CONSUME, use());
        // Drinking hurts only on the 32nd tick: health is 20 after 31 ticks and 19 after one more.
        // One of five lines appears on the action bar, and the cup is empty again.
        Host.tick(31);
        assertEquals(20.0F, player.func_110143_aJ());
        Host.tick(1);
        assertEquals(19.0F, player.func_110143_aJ());
        PlayerEntity.Message said = last(player.messages);
        assertTrue(said.actionBar());
        assertTrue(List.of("This is not good for my teeth", "This burned my tongue", "Tastes like battery acid...",
                "Why did I drink this?", "Ouch! That hurt...").contains(said.text().getString()));
        assertTrue(WaterCupItem.isEmpty(cup));

        // Slot 1 is empty, so the command refuses with a red message about the main hand.
        Host.select(player, 1);
        assertEquals(0, Host.chat(player, "/cup fill"));
        assertMessage(last(player.messages).text(), "Vous devez tenir un gobelet en main principale !", TextFormatting.RED);
    }

    @Test
    void candiesAreEatenWithTheirEffects() {
        // Eating for 31 ticks has not finished the candy. The 32nd tick adds two effects at
        // amplifier 0 for 200 ticks and uses up the stack.
        ItemStack moon = eat(ItemInit.CANDY_MOON, 31);
        assertFalse(player.func_70644_a(Effects.field_76439_r));
        Host.tick(1);
        assertEffect(Effects.field_76439_r, 0, 200);
        assertEffect(Effects.field_188423_x, 0, 200);
        assertTrue(moon.func_190926_b());

        player.func_71033_a(GameType.CREATIVE);
        // In creative the candy is eaten but the stack keeps its single item.
        ItemStack kept = eat(ItemInit.CANDY_MOON, 32);
        assertEquals(1, kept.func_190916_E());
        player.func_71033_a(GameType.SURVIVAL);

        // Every outcome changes the player: eat often enough to meet most of them.
        for (int i = 0; i < 40; i++) {
            // Each round starts at 15 health with no effects, leaving room for a heal or a hurt to
            // show in state.
            player.func_70606_j(15.0F);
            new ArrayList<>(player.func_70651_bq()).forEach(effect -> player.func_195063_d(effect.func_188419_a()));
            List<Object> before = state();
            assertTrue(eat(ItemInit.CANDY_OTHER_1, 32).func_190926_b());
            // Every outcome must change at least one value in state, and the candy is used up
            // every time.
            assertNotEquals(before, state());
        }

        player.func_70606_j(20.0F);
        eat(ItemInit.CANDY_MISCHEVIOUS, 32);
        // The mischievous candy takes the player from 20 health to 0 and kills them.
        assertEquals(0.0F, player.func_110143_aJ());
        assertFalse(player.func_70089_S());
    }

    @Test
    void starlightJugGivesAbsorptionAndAFollowingLight() {
        for (RegistryObject<Item> item : List.of(ItemInit.STARLIGHT_JUG, ItemInit.STARLIGHT_BOTTLE, ItemInit.STARLIGHT_VIAL, ItemInit.CANDY_STARLIGHT)) {
            Host.give(player, 0, stack(item));
            // With the value that func_110149_m sets at 1, each starlight item is refused with
            // FAIL and is not being used.
            player.func_110149_m(1.0F);
            assertEquals(ActionResultType.FAIL, use());
            assertFalse(player.func_184587_cr());
        }
        player.func_110149_m(0.0F);
        ItemStack jug = stack(ItemInit.STARLIGHT_JUG);
        Host.give(player, 0, jug);
        // A second Starlight stack leaves the count-down at one a tick.
        Host.give(player, 1, stack(ItemInit.STARLIGHT_BOTTLE));
        // The jug is drunk for 32 ticks. It gives amplifier 9 and amplifier 7 effects for 1200
        // ticks, logs 3 sounds, takes 1 damage and sets func_110139_bj to 20.
        assertEquals(ActionResultType.CONSUME, use());
        Host.tick(32);
        assertEffect(Effects.field_76444_x, 9, 1200);
        assertEffect(Effects.field_76424_c, 7, 1200);
        assertEquals(3, world().sounds.size());
        assertEquals(1, jug.func_77952_i());
        assertEquals(20.0F, player.func_110139_bj(), 1e-4);
        // A radius-3 disc holds 29 cells: 7 at dx 0, 5 at each of dx ±1 and ±2, and 1 at each of
        // dx ±3.
        assertLightDisc(0, 0, 3, 29);

        Host.moveTo(player, 3.5, 64, 0.5, 180.0F, 0.0F);
        // After one tick at x 3.5 the whole disc has moved to centre x 3.
        Host.tick(1);
        assertLightDisc(3, 0, 3, 29);
        Host.tick(599);
        // The last tick read 600 of 1200 ticks left: 20 x sqrt(0.5).
        assertEquals(20.0F * Math.sqrt(0.5D), player.func_110139_bj(), 1e-3);

        // The value is reset before each drink so the jug is not refused. Only the fifth drink
        // empties it, so a jug holds five drinks.
        for (int drink = 2; drink <= 5; drink++) {
            player.func_110149_m(0.0F);
            use();
            Host.tick(32);
            assertEquals(drink == 5, jug.func_190926_b());
        }
    }

    @Test
    void starlightBottleVialAndCandyAreUsedUpAndTheLightEnds() {
        ItemStack bottle = eat(ItemInit.STARLIGHT_BOTTLE, 32);
        // A bottle gives amplifiers 4 and 3 for 600 ticks, half the jug's duration, and is used
        // up.
        assertEffect(Effects.field_76444_x, 4, 600);
        assertEffect(Effects.field_76424_c, 3, 600);
        assertTrue(bottle.func_190926_b());
        // Removing this effect drops func_110139_bj to 0, so the vial starts from nothing.
        player.func_195063_d(Effects.field_76444_x);
        assertEquals(0.0F, player.func_110139_bj());
        assertTrue(eat(ItemInit.STARLIGHT_VIAL, 32).func_190926_b());
        assertEffect(Effects.field_76444_x, 1, 300);
        // A vial's radius-1 disc is the centre plus its four neighbours, 5 cells, and its value is
        // 4.
        assertLightDisc(0, 0, 1, 5);
        assertEquals(4.0F, player.func_110139_bj(), 1e-4);
        // The light and the value both end once the vial's 300 ticks run out.
        Host.tick(300);
        assertLightDisc(0, 0, 0, 0);
        assertEquals(0.0F, player.func_110139_bj());
    }

    @Test
    void shieldPotionsRaiseHealthAndDamageLowersMaxHealth() {
        ItemStack small = stack(ItemInit.SMALL_SHIELD_POTION, 3);
        Host.give(player, 0, small);
        Host.give(player, 1, stack(ItemInit.LARGE_SHIELD_POTION));
        // A small potion raises health and max together from 20 to 25, and a large one from 25 to
        // 35, each taking one item.
        drink(0);
        assertHealth(25.0F, 25.0F);
        assertEquals(2, small.func_190916_E());
        drink(1);
        assertHealth(35.0F, 35.0F);
        assertTrue(slot(1).func_190926_b());

        Host.select(player, 0);
        // At 35 the small potion gets FAIL with the client-side message shown.
        assertEquals(ActionResultType.FAIL, use());
        assertEquals("ur already at 75 shield u cant pop a mini rn", clientSaid());
        Host.give(player, 1, stack(ItemInit.LARGE_SHIELD_POTION));
        // A large one still works at 35 but stops at 40. At 40 both potions are refused.
        drink(1);
        assertHealth(40.0F, 40.0F);
        Host.give(player, 1, stack(ItemInit.LARGE_SHIELD_POTION));
        for (int slot = 0; slot < 2; slot++) {
            Host.select(player, slot);
            assertEquals(ActionResultType.FAIL, use());
            assertEquals("ur shield is already maxed out bro stop taking shield rn", clientSaid());
        }
        // The refusals reach only the client player; the server player got no messages.
        assertTrue(player.messages.isEmpty());

        player.func_70606_j(30.0F);
        // Damage lowers max health along with health, from 30 to 25 with both equal.
        hurt(5.0F);
        assertHealth(25.0F, 25.0F);
        hurt(10.0F);
        // Max health does not drop below 20: 25 - 10 leaves health 15 and max 20.
        assertHealth(15.0F, 20.0F);
    }

    @Test
    void heavyItemDropsEverythingElseAndBlocksPickup() {
        Host.give(player, 1, stack(ItemInit.BATTERY, 5));
        Host.give(player, 20, stack(ItemInit.FUSE, 7));
        Host.give(player, 3, stack(ItemInit.PACK_BOTTLE_ITEM));
        // One tick with the heavy item in slot 3 selects that slot and drops slots 1 and 20 as two
        // item entities.
        Host.tick(1);
        assertEquals(3, player.field_71071_by.field_70461_c);
        assertTrue(slot(1).func_190926_b());
        assertTrue(slot(20).func_190926_b());
        assertEquals(2, all(ItemEntity.class).size());

        Host.tick(20);
        // While the heavy item is held, nothing is picked back up, even after 20 more ticks.
        assertEquals(2, all(ItemEntity.class).size());

        Host.give(player, 3, ItemStack.field_190927_a);
        Host.tick(1);
        // With slot 3 cleared, both stacks are picked up on the next tick: the battery goes into
        // slot 0 and the 7 fuses into slot 1.
        assertTrue(all(ItemEntity.class).isEmpty());
        assertEquals(ItemInit.BATTERY.get(), slot(0).func_77973_b());
        assertEquals(7, slot(1).func_190916_E());

        // In the off hand it stays and main slot 0 goes; past the hotbar it selects nothing.
        Host.give(player, 40, stack(ItemInit.PACK_BOTTLE_ITEM));
        Host.select(player, 2);
        Host.tick(1);
        assertEquals(ItemInit.PACK_BOTTLE_ITEM.get(), slot(40).func_77973_b());
        assertTrue(slot(0).func_190926_b() && slot(1).func_190926_b());
        Host.give(player, 40, ItemStack.field_190927_a);
        Host.give(player, 20, stack(ItemInit.PACK_BOTTLE_ITEM));
        Host.tick(1);
        // From slot 20 the heavy item leaves the selected slot at 2.
        assertEquals(2, player.field_71071_by.field_70461_c);
    }

    @Test
    void holyHandGrenadeLandsChantsAndExplodes() {
        ItemStack grenades = stack(ItemInit.HOLY_HAND_GRENADE, 3);
        Host.give(player, 0, grenades);
        // A pitch of 45 aims the throw down and forward, so the grenade lands nearby.
        Host.moveTo(player, 0.5, 64, 0.5, 180.0F, 45.0F);
        use();
        assertTrue(played(SoundEvents.field_187797_fA));
        assertEquals(2, grenades.func_190916_E());
        assertEquals(1, player.stats.get(Stats.field_75929_E.func_199076_b(ItemInit.HOLY_HAND_GRENADE.get())));
        HolyHandGrenadeEntity grenade = (HolyHandGrenadeEntity) only(HolyHandGrenadeEntity.class);
        // The grenade's motion must point along the player's look: the dot product exceeds 0.99
        // times the motion's length.
        assertTrue(grenade.func_213322_ci().func_72430_b(player.func_70040_Z()) > 0.99D * grenade.func_213322_ci().func_72433_c());

        // near is 3.5 blocks ahead, in the direction of the throw, and far is 7 blocks behind the
        // player.
        MonsterEntity near = monster(0.5, -3.0, 20.0F);
        MonsterEntity far = monster(0.5, 7.5, 20.0F);
        int ticks = 0;
        // The chant sound marks the landing, which must happen within 20 ticks.
        while (!played(SoundInit.HOLY_GRENADE_CHANT.get())) {
            assertTrue(++ticks < 20, "the grenade never landed");
            Host.tick(1);
        }
        var landed = grenade.func_213303_ch();
        // After landing the grenade stays put for 28 ticks without exploding and explodes on the
        // 29th.
        Host.tick(28);
        assertEquals(landed, grenade.func_213303_ch());
        assertTrue(world().explosions.isEmpty());
        Host.tick(1);
        assertEquals(1, world().explosions.size());
        // The explosion uses mode NONE and removes the grenade. It kills near and the player, and
        // leaves far at full health.
        assertEquals(Explosion.Mode.NONE, world().explosions.get(0).mode);
        assertTrue(grenade.field_70128_L);
        assertFalse(near.func_70089_S());
        assertEquals(0.0F, player.func_110143_aJ());
        assertEquals(20.0F, far.func_110143_aJ());
    }

    @Test
    void holyHandGrenadeExplodesAtOnceOnAnEntity() {
        Host.give(player, 0, stack(ItemInit.HOLY_HAND_GRENADE));
        MonsterEntity target = monster(0.5, -1.5, 20.0F);
        // A pitch of 30 aims at the target 2 blocks ahead, so the grenade hits it and explodes
        // within 2 ticks, with no chant.
        Host.moveTo(player, 0.5, 64, 0.5, 180.0F, 30.0F);
        use();
        Host.tick(2);
        assertFalse(played(SoundInit.HOLY_GRENADE_CHANT.get()));
        assertEquals(1, world().explosions.size());
        assertFalse(target.func_70089_S());
    }

    @Test
    void crucifixTakesASoftTargetAndHoldsAHardOne() {
        Host.give(player, 0, stack(ItemInit.CRUCIFIX));
        // soft is one block ahead of the player and other is one block further east.
        MonsterEntity soft = monster(0.5, -1.0, 20.0F);
        MonsterEntity other = monster(1.5, -1.0, 20.0F);
        // One tick with a crucifix in hand marks only soft as crucified. It raises an armor stand
        // holding the used crucifix, plays the success sound and empties the hand.
        Host.tick(1);
        assertTrue(soft.getPersistentData().func_74767_n("IsCrucified"));
        assertFalse(other.getPersistentData().func_74767_n("IsCrucified"));
        assertTrue(soft.func_175446_cd());
        ArmorStandEntity stand = (ArmorStandEntity) only(ArmorStandEntity.class);
        assertTrue(stand.func_82150_aj() && stand.func_189652_ae() && stand.func_181026_s());
        assertEquals(ItemInit.CRUCIFIX_USED.get(), stand.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b());
        assertTrue(played(SoundInit.CRUCIFIX_SUCCESS.get()));
        assertTrue(player.func_184614_ca().func_190926_b());
        // While crucified, soft cannot be hit.
        assertFalse(Host.attack(player, soft, 5.0F));

        Host.tick(90);
        // Over the first 90 ticks soft rises above y 64.5. Within 20 more ticks it falls below
        // 63.5, and 15 ticks after that both soft and the stand are removed.
        assertTrue(soft.func_226278_cu_() > 64.5D);
        Host.tick(20);
        assertTrue(soft.func_226278_cu_() < 63.5D);
        Host.tick(15);
        assertTrue(soft.field_70128_L && stand.field_70128_L);
        // other is removed so that only the hard monster is near the next crucifix.
        other.func_70106_y();

        Host.give(player, 0, stack(ItemInit.CRUCIFIX));
        // At 100 max health the crucifix fails: the fail sound plays, the stand holds the failed
        // crucifix and the monster stays at y 64.
        MonsterEntity hard = monster(0.5, -1.0, 100.0F);
        Host.tick(1);
        assertTrue(played(SoundInit.CRUCIFIX_FAIL.get()));
        ArmorStandEntity hardStand = (ArmorStandEntity) only(ArmorStandEntity.class);
        Host.tick(100);
        assertEquals(64.0D, hard.func_226278_cu_());
        assertEquals(ItemInit.CRUCIFIX_FAILED.get(), hardStand.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b());
        // The target still cannot be hit during the hold. After another 20 ticks the mark clears,
        // the stand goes and the hard monster lives on.
        assertFalse(Host.attack(player, hard, 5.0F));
        Host.tick(20);
        assertFalse(hard.getPersistentData().func_74767_n("IsCrucified"));
        assertFalse(hard.func_175446_cd());
        assertTrue(hardStand.field_70128_L && hard.func_70089_S());
        assertTrue(Host.attack(player, hard, 5.0F));
        // Once freed, one 5-damage hit takes the hard monster from 100 to 95.
        assertEquals(95.0F, hard.func_110143_aJ());
    }

    @Test
    void snareSlowsAndHurtsSurvivalPlayersOnly() {
        Host.give(player, 0, stack(ItemInit.SNARE_SPAWN_EGG));
        // The egg used on the top of (0, 63, -3) spawns one Snare at z -2.5 with max health 1.
        Host.useItemOn(player, Hand.MAIN_HAND, new BlockPos(0, 63, -3), Direction.UP);
        SnareEntity snare = (SnareEntity) only(SnareEntity.class);
        assertEquals(1.0F, snare.func_110138_aP());
        assertEquals(-2.5D, snare.func_226281_cx_());

        Host.moveTo(player, 0.5, 64, -2.5, 180.0F, 0.0F);
        // Standing on the Snare for one tick gives an amplifier 5 effect for 60 ticks, 2 damage
        // and a sound.
        Host.tick(1);
        assertEffect(Effects.field_76421_d, 5, 60);
        assertEquals(18.0F, player.func_110143_aJ());
        assertTrue(played(SoundEvents.field_191242_bl));
        // The next hit lands only 60 ticks after the first, taking health from 18 to 16.
        Host.tick(59);
        assertEquals(18.0F, player.func_110143_aJ());
        Host.tick(1);
        assertEquals(16.0F, player.func_110143_aJ());

        // In survival the Snare cannot be hit.
        assertFalse(Host.attack(player, snare, 5.0F));
        player.func_71033_a(GameType.CREATIVE);
        player.func_195063_d(Effects.field_76421_d);
        // In creative the Snare does not reapply the effect within 5 ticks, and one 5-damage hit
        // kills it.
        Host.tick(5);
        assertFalse(player.func_70644_a(Effects.field_76421_d));
        assertTrue(Host.attack(player, snare, 5.0F));
        assertFalse(snare.func_70089_S());
    }

    @Test
    void snareHitsLowerTheShieldWithTheHealth() {
        Host.give(player, 0, stack(ItemInit.SMALL_SHIELD_POTION));
        Host.give(player, 1, stack(ItemInit.LARGE_SHIELD_POTION));
        drink(0);
        drink(1);
        assertHealth(35.0F, 35.0F);
        Host.give(player, 1, stack(ItemInit.SNARE_SPAWN_EGG));
        Host.useItemOn(player, Hand.MAIN_HAND, new BlockPos(0, 63, -3), Direction.UP);
        Host.moveTo(player, 0.5, 64, -2.5, 180.0F, 0.0F);
        Host.tick(1);
        // Each Snare hit lowers max health together with health, from 35 to 33 and then to 31.
        assertHealth(33.0F, 33.0F);
        Host.tick(60);
        assertHealth(31.0F, 31.0F);
    }

    /** Gives the item in slot 0, uses it and ticks; returns the stack. */
    private ItemStack eat(RegistryObject<Item> item, int ticks) {
        ItemStack stack = stack(item);
        Host.give(player, 0, stack);
        Host.select(player, 0);
        // Slot 0 is selected so use acts on the given stack. The stack is returned so callers can
        // check whether it was used up.
        assertEquals(ActionResultType.CONSUME, use());
        Host.tick(ticks);
        return stack;
    }

    private ActionResultType use() { return Host.useItem(player, Hand.MAIN_HAND); }

    /**
     * Reads the last message on the client player, where the shield refusals appear.
     */
    private static String clientSaid() { return last(Host.clientPlayer().messages).text().getString(); }

    private void drink(int slot) {
        Host.select(player, slot);
        // Every drink here takes 32 ticks before it takes effect.
        assertEquals(ActionResultType.CONSUME, use());
        Host.tick(32);
    }

    private void hurt(float amount) {
        // sync follows the damage so the next health check reads the result.
        player.func_70097_a(DamageSource.field_76377_j, amount);
        Host.sync();
    }

    private MonsterEntity monster(double x, double z, float maxHealth) {
        // A plain monster built from the Snare entity type, with max health and health both set to
        // the given value, standing at y 64.
        MonsterEntity monster = new MonsterEntity(EntityInit.SNARE.get(), world());
        monster.func_110148_a(Attributes.field_233818_a_).func_111128_a(maxHealth);
        monster.func_70606_j(maxHealth);
        monster.func_70107_b(x, 64, z);
        world().func_217376_c(monster);
        return monster;
    }

    private static List<Entity> all(Class<? extends Entity> type) {
        return world().entities().stream().filter(type::isInstance).toList();
    }

    private static Entity only(Class<? extends Entity> type) {
        List<Entity> found = all(type);
        // The entity type's simple name appears in the failure message when the count is not 1.
        assertEquals(1, found.size(), type.getSimpleName());
        return found.get(0);
    }

    private void assertEffect(Effect effect, int amplifier, int duration) {
        EffectInstance instance = player.func_70660_b(effect);
        assertNotNull(instance, String.valueOf(effect));
        assertEquals(amplifier, instance.func_76458_c());
        assertEquals(duration, instance.func_76459_b());
    }

    private void assertHealth(float health, float max) {
        assertEquals(health, player.func_110143_aJ());
        assertEquals(max, player.func_110138_aP());
    }

    private static void assertMessage(ITextComponent text, String expected, TextFormatting color) {
        assertEquals(expected, text.getString());
        assertEquals(Color.fromFormatting(color), text.func_150256_b().getColor());
    }

    private static <T> T last(List<T> list) {
        // Fails with a clear assertion instead of an index error when the list is empty.
        assertFalse(list.isEmpty());
        return list.get(list.size() - 1);
    }

    /** The invisible lights stand in a disc of the radius one block above the player's feet at (x, 64, z). */
    private static void assertLightDisc(int x, int z, int radius, int cells) {
        int found = 0;
        // The scan covers y 60 to 79 and x, z from -10 to 10, so a disc must stay inside that box
        // to be counted.
        for (int dy = 60; dy < 80; dy++)
            for (int dx = -10; dx <= 10; dx++)
                for (int dz = -10; dz <= 10; dz++)
                    if (world().func_180495_p(new BlockPos(dx, dy, dz)).func_203425_a(BlockInit.INVISIBLE_LIGHT.get())) {
                        // Every light found must be at y 65, one above the feet at 64, and within
                        // radius of the centre by squared distance.
                        assertTrue(dy == 65 && (dx - x) * (dx - x) + (dz - z) * (dz - z) <= radius * radius);
                        found++;
                    }
        assertEquals(cells, found);
    }

    /** What a random candy changes. */
    private List<Object> state() {
        // Health, the value read by func_110139_bj, a copy of the active effects, motion and one
        // more flag. Any change among them counts as a candy outcome.
        return List.of(player.func_110143_aJ(), player.func_110139_bj(), new ArrayList<>(player.func_70651_bq()),
                player.func_213322_ci(), player.func_70027_ad());
    }

    private static ServerWorld world() { return Host.serverWorld(); }

    private ItemStack slot(int index) { return player.field_71071_by.func_70301_a(index); }
}
