// Stand-in for Minecraft's GoalSelector: only what CursedGear calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    public List<WrappedGoal> getAvailableGoals() { return goals; }

    // by priority, each goal that can be used ticks
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.goal().m_8036_()) wrapped.goal().m_8037_();
        }
    }

    public record WrappedGoal(int priority, Goal goal) {
    }
}
