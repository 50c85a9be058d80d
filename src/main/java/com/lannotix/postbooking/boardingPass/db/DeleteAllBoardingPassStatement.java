/*
 * Supplies the fixed SQL that removes every row from boarding_pass_information, as a Room
 * statement that clearData acquires from a pool and reuses.
 */
package com.lannotix.postbooking.boardingPass.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllBoardingPassStatement extends SharedSQLiteStatement {
    public DeleteAllBoardingPassStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM boarding_pass_information";
    }
}
