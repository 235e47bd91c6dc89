/*
 * Exposes seven WorkManager Room migrations under local names. The names count 1 to 7 while the
 * migrations skip steps: version2 is the 3-to-4 migration and version7 is 11-to-12. A field's
 * number is therefore not a schema version.
 */
package app.core2;

public abstract class ModelVersions {
    public static final androidx.room.migration.Migration version1 = androidx.work.impl.WorkDatabaseMigrations.MIGRATION_1_2;
    public static final androidx.room.migration.Migration version2 = androidx.work.impl.WorkDatabaseMigrations.MIGRATION_3_4;
    public static final androidx.room.migration.Migration version3 = androidx.work.impl.WorkDatabaseMigrations.MIGRATION_4_5;
    public static final androidx.room.migration.Migration version4 = androidx.work.impl.WorkDatabaseMigrations.MIGRATION_6_7;
    public static final androidx.room.migration.Migration version5 = androidx.work.impl.WorkDatabaseMigrations.MIGRATION_7_8;
    public static final androidx.room.migration.Migration version6 = androidx.work.impl.WorkDatabaseMigrations.MIGRATION_8_9;
    public static final androidx.room.migration.Migration version7 = androidx.work.impl.WorkDatabaseMigrations.MIGRATION_11_12;
}
