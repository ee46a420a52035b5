/*
 * Holds fixed integer-to-integer lookup tables. Each is built once as a Kotlin map of Integer
 * pairs, and each has a reverse table that maps every value back to its key. Forward tables with
 * field initializers are built first, in declaration order. The static block then inverts each of
 * them, builds forwardTable16 itself and inverts that last. Every reverse table comes from the
 * single invert method, which copies entries in the forward table's iteration order, and callers
 * read the public static fields directly.
 */
package app.tables;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Every member is static, so the class keeps no per-instance state.
 */
public final class IntPairTables {
   /**
    * Each reverseTableN is left unassigned here and set in the static block from forwardTableN, so
    * it is null only while class initialization is still running.
    */
   public static final LinkedHashMap reverseTable10;
   public static final LinkedHashMap reverseTable11;
   public static final LinkedHashMap reverseTable12;
   public static final LinkedHashMap reverseTable13;
   public static final LinkedHashMap reverseTable14;
   public static final LinkedHashMap reverseTable15;
   public static final LinkedHashMap reverseTable16;
   public static final LinkedHashMap reverseTable3;
   public static final LinkedHashMap reverseTable4;
   public static final LinkedHashMap reverseTable5;
   public static final LinkedHashMap reverseTable6;
   public static final LinkedHashMap reverseTable7;
   public static final LinkedHashMap reverseTable8;
   public static final LinkedHashMap reverseTable9;
   /**
    * Forward tables are typed Object, so readers must cast them to Map; mapOf over pairs builds a
    * map that keeps the listed insertion order.
    */
   public static final Object forwardTable10 = MapsKt.mapOf(new Pair[]{
      new Pair<>(1, 1),
      new Pair<>(2, 2),
      new Pair<>(3, 3)
   });
   public static final Object forwardTable11 = MapsKt.mapOf(new Pair[]{new Pair<>(1, 1), new Pair<>(2, 2)});
   public static final Object forwardTable12 = MapsKt.mapOf(new Pair[]{
      new Pair<>(1, 1),
      new Pair<>(2, 2),
      new Pair<>(3, 3),
      new Pair<>(4, 4),
      new Pair<>(5, 5),
      new Pair<>(6, 6)
   });
   public static final Object forwardTable13 = MapsKt.mapOf(new Pair[]{
      new Pair<>(1, 1),
      new Pair<>(2, 2),
      new Pair<>(3, 3),
      new Pair<>(4, 4)
   });
   /**
    * Keys here are sparse (numbers such as 1, 3, 6 and 7 are missing) and values are not in key
    * order, e.g. key 0 maps to 58 and key 25 to 60; looking up an absent key such as 1 returns
    * null from Map.get.
    */
   public static final Object forwardTable14 = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(0, 58),
         new Pair<>(2, 1),
         new Pair<>(4, 2),
         new Pair<>(5, 3),
         new Pair<>(8, 4),
         new Pair<>(9, 5),
         new Pair<>(10, 6),
         new Pair<>(11, 7),
         new Pair<>(13, 8),
         new Pair<>(14, 9),
         new Pair<>(16, 10),
         new Pair<>(25, 60),
         new Pair<>(26, 11),
         new Pair<>(27, 12),
         new Pair<>(28, 13),
         new Pair<>(29, 14),
         new Pair<>(31, 15),
         new Pair<>(32, 16),
         new Pair<>(33, 17),
         new Pair<>(34, 18),
         new Pair<>(35, 19),
         new Pair<>(36, 20),
         new Pair<>(37, 21),
         new Pair<>(38, 22),
         new Pair<>(39, 23),
         new Pair<>(44, 24),
         new Pair<>(46, 25),
         new Pair<>(47, 26),
         new Pair<>(48, 27),
         new Pair<>(50, 28),
         new Pair<>(51, 29),
         new Pair<>(52, 30),
         new Pair<>(53, 31),
         new Pair<>(54, 61),
         new Pair<>(55, 32),
         new Pair<>(56, 33),
         new Pair<>(57, 34),
         new Pair<>(58, 35),
         new Pair<>(59, 36),
         new Pair<>(60, 37),
         new Pair<>(61, 38),
         new Pair<>(62, 39),
         new Pair<>(63, 40),
         new Pair<>(64, 41),
         new Pair<>(65, 42),
         new Pair<>(66, 43),
         new Pair<>(68, 44),
         new Pair<>(69, 59),
         new Pair<>(70, 45),
         new Pair<>(71, 46),
         new Pair<>(72, 47),
         new Pair<>(73, 48),
         new Pair<>(74, 49),
         new Pair<>(75, 50),
         new Pair<>(76, 51),
         new Pair<>(78, 52),
         new Pair<>(79, 53),
         new Pair<>(80, 54),
         new Pair<>(81, 55),
         new Pair<>(82, 56),
         new Pair<>(83, 57)
      }
   );
   /**
    * Declared without an initializer because the static block assigns it, and it must be assigned
    * there before reverseTable16 is built from it.
    */
   public static final Object forwardTable16;
   public static final Object forwardTable2 = MapsKt.mapOf(new Pair[]{
      new Pair<>(1, 1),
      new Pair<>(2, 2),
      new Pair<>(3, 3),
      new Pair<>(4, 4)
   });
   public static final Object forwardTable3 = MapsKt.mapOf(
      new Pair[]{new Pair<>(1, 1), new Pair<>(2, 2), new Pair<>(3, 3)}
   );
   public static final Object forwardTable4 = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(1, 1),
         new Pair<>(2, 2),
         new Pair<>(3, 3),
         new Pair<>(4, 4)
      }
   );
   public static final Object forwardTable5 = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(1, 1),
         new Pair<>(2, 2),
         new Pair<>(3, 3),
         new Pair<>(4, 4),
         new Pair<>(5, 5)
      }
   );
   public static final Object forwardTable6 = MapsKt.mapOf(
      new Pair[]{new Pair<>(1, 1), new Pair<>(2, 2), new Pair<>(3, 3)}
   );
   public static final Object forwardTable7 = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(1, 1),
         new Pair<>(2, 2),
         new Pair<>(3, 3),
         new Pair<>(4, 4),
         new Pair<>(5, 5),
         new Pair<>(6, 6),
         new Pair<>(7, 7),
         new Pair<>(8, 8),
         new Pair<>(9, 9),
         new Pair<>(10, 10)
      }
   );
   public static final Object forwardTable8 = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(1, 1),
         new Pair<>(2, 2),
         new Pair<>(3, 3),
         new Pair<>(4, 4)
      }
   );
   /**
    * Pair (0, 0) is listed last, so it is also the last entry in reverseTable9's iteration order.
    */
   public static final Object forwardTable9 = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(1, 1),
         new Pair<>(2, 2),
         new Pair<>(3, 3),
         new Pair<>(0, 0)
      }
   );
   /**
    * The (5, 5) pair comes first, so iteration over this table and over reverseTable1 starts at 5
    * rather than 1.
    */
   public static final Object forwardTable1 = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(5, 5),
         new Pair<>(1, 1),
         new Pair<>(2, 2),
         new Pair<>(3, 3),
         new Pair<>(4, 4),
         new Pair<>(6, 6)
      }
   );
   public static final Object forwardTable15 = MapsKt.mapOf(
      new Pair[]{
         new Pair<>(1, 1),
         new Pair<>(2, 2),
         new Pair<>(3, 3),
         new Pair<>(4, 4),
         new Pair<>(5, 5),
         new Pair<>(6, 6),
         new Pair<>(7, 7)
      }
   );
   public static final LinkedHashMap reverseTable1;
   public static final LinkedHashMap reverseTable2;

   static {
      // This block runs after every field initializer written above it, so all forward tables
      // except forwardTable16 already exist here; a forward table initialized textually after this
      // block would still be null, and invert would fail on entrySet.
      reverseTable1 = invert((Map) forwardTable1);
      reverseTable2 = invert((Map) forwardTable2);
      reverseTable14 = invert((Map) forwardTable14);
      reverseTable4 = invert((Map) forwardTable4);
      reverseTable5 = invert((Map) forwardTable5);
      reverseTable6 = invert((Map) forwardTable6);
      reverseTable7 = invert((Map) forwardTable7);
      reverseTable8 = invert((Map) forwardTable8);
      reverseTable9 = invert((Map) forwardTable9);
      reverseTable10 = invert((Map) forwardTable10);
      reverseTable11 = invert((Map) forwardTable11);
      reverseTable12 = invert((Map) forwardTable12);
      reverseTable13 = invert((Map) forwardTable13);
      reverseTable15 = invert((Map) forwardTable15);
      // Keys are reordered onto small numbers, e.g. 4 maps to 1 and 1 maps to 26, so
      // reverseTable16 maps 1 back to 4 and 26 back to 1.
      forwardTable16 = MapsKt.mapOf(
         new Pair[]{
            new Pair<>(1, 26),
            new Pair<>(2, 27),
            new Pair<>(3, 28),
            new Pair<>(4, 1),
            new Pair<>(5, 29),
            new Pair<>(6, 2),
            new Pair<>(7, 3),
            new Pair<>(8, 4),
            new Pair<>(9, 30),
            new Pair<>(10, 31),
            new Pair<>(11, 32),
            new Pair<>(12, 33),
            new Pair<>(13, 5),
            new Pair<>(14, 6),
            new Pair<>(15, 7),
            new Pair<>(16, 8),
            new Pair<>(17, 34),
            new Pair<>(18, 9),
            new Pair<>(19, 10),
            new Pair<>(20, 11),
            new Pair<>(21, 12),
            new Pair<>(22, 13),
            new Pair<>(23, 35),
            new Pair<>(24, 62),
            new Pair<>(25, 36),
            new Pair<>(26, 37),
            new Pair<>(27, 38),
            new Pair<>(28, 39),
            new Pair<>(29, 40),
            new Pair<>(30, 41),
            new Pair<>(31, 42),
            new Pair<>(32, 43),
            new Pair<>(33, 44),
            new Pair<>(34, 45),
            new Pair<>(35, 46),
            new Pair<>(36, 47),
            new Pair<>(37, 48),
            new Pair<>(38, 64),
            new Pair<>(39, 67),
            new Pair<>(40, 14),
            new Pair<>(41, 49),
            new Pair<>(42, 50),
            new Pair<>(43, 51),
            new Pair<>(44, 66),
            new Pair<>(45, 15),
            new Pair<>(46, 16),
            new Pair<>(47, 17),
            new Pair<>(48, 52),
            new Pair<>(49, 53),
            new Pair<>(50, 54),
            new Pair<>(51, 55),
            new Pair<>(52, 18),
            new Pair<>(53, 19),
            new Pair<>(54, 20),
            new Pair<>(55, 57),
            new Pair<>(56, 58),
            new Pair<>(57, 59),
            new Pair<>(58, 56),
            new Pair<>(59, 60),
            new Pair<>(60, 21),
            new Pair<>(61, 61),
            new Pair<>(62, 22),
            new Pair<>(63, 23),
            new Pair<>(64, 24),
            new Pair<>(65, 63),
            new Pair<>(66, 25),
            new Pair<>(67, 65)
         }
      );
      // Must stay after the assignment above; moving it earlier would pass null to invert, and the
      // resulting NullPointerException during class initialization would leave the class unusable.
      reverseTable16 = invert((Map) forwardTable16);
      reverseTable3 = invert((Map) forwardTable3);
   }

   // Builds a map with keys and values swapped; both must be numbers.
   public static final LinkedHashMap invert(Map forwardTable) {
      // Result keys are the forward values and result values are the forward keys, both unboxed
      // with intValue and reboxed as Integer; a key or value that is not a Number throws
      // ClassCastException.
      Set set = forwardTable.entrySet();
      Map.Entry entry;
      // collectionSizeOrDefault returns the set's own size because a Set is a Collection, and
      // mapCapacity scales that size up for the load factor so filling the map does not force a
      // rehash.
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(set, 10));
      // Capacity is never below 16; a three-entry table such as forwardTable3 gets 16 rather than
      // its smaller computed capacity.
      LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

      // Entries are visited in the forward map's iteration order, so the reverse map's insertion
      // order follows the forward map's entry order.
      for (Object o : set) {
         entry = (Map.Entry) o;
         int key = ((Number) entry.getKey()).intValue();
         // put replaces the value on a repeated key, so if two forward keys shared one value, the
         // key visited later would be the one kept.
         linkedHashMap.put(((Number) entry.getValue()).intValue(), key);
      }

      // Each call returns a new LinkedHashMap and only reads the forward map.
      return linkedHashMap;
   }
}
