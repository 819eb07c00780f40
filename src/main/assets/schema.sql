CREATE TABLE Exercises (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, full_name TEXT, image_name TEXT, count_images INTEGER, video_id TEXT);
CREATE TABLE Days (Id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER, day_no INTEGER, ex_id INTEGER, no_ex INTEGER, count_ex INTEGER, status INTEGER);
CREATE TABLE DayLevel (Id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER, day_no INTEGER, status INTEGER);
CREATE TABLE StartDays (Id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, month INTEGER, day INTEGER);
CREATE TABLE Foods (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, serves TEXT, prep_time TEXT, cook_time TEXT, total_time TEXT, ingredients TEXT, instructions TEXT, description TEXT, type INTEGER);
CREATE TABLE Quotes (Id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, tags TEXT, favorite INTEGER, is_view INTEGER);
CREATE TABLE Events (Id INTEGER PRIMARY KEY AUTOINCREMENT, ehour INTEGER, eminute INTEGER, edays TEXT, enable INTEGER);
CREATE TABLE Photos (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image_path TEXT, datetime INTEGER, description TEXT);
CREATE TABLE DailyData (key_date TEXT PRIMARY KEY, mumy_weight REAL, baby_weight REAL, week_day INTEGER);

INSERT INTO Exercises (Id, name, full_name, image_name, count_images, video_id) VALUES
 (1, 'Plank', 'Elbow Plank', 'ex1_', 3, ''),
 (2, 'Side Plank', 'Side Plank', 'ex2_', 2, ''),
 (3, 'Straight Arm Plank', 'Straight Arm Plank', 'ex3_', 3, ''),
 (4, 'Reverse Plank', 'Reverse Plank', 'ex4_', 2, ''),
 (5, 'Plank Jacks', 'Plank Jacks', 'ex5_', 3, ''),
 (6, 'Plank Leg Raise', 'Plank With Leg Raise', 'ex6_', 2, ''),
 (7, 'Spider Plank', 'Spider Plank', 'ex7_', 3, ''),
 (8, 'Plank Up Down', 'Plank Up Down', 'ex8_', 2, '');

INSERT INTO DayLevel (level, day_no, status)
 WITH RECURSIVE lv(l) AS (SELECT 1 UNION ALL SELECT l + 1 FROM lv WHERE l < 6),
 dy(d) AS (SELECT 1 UNION ALL SELECT d + 1 FROM dy WHERE d < 30)
 SELECT l, d, 0 FROM lv, dy ORDER BY l, d;

INSERT INTO Days (level, day_no, ex_id, no_ex, count_ex, status)
 SELECT level, day_no, level, 1, 10 + 10 * level + 5 * (day_no - 1), 0 FROM DayLevel ORDER BY Id;

INSERT INTO StartDays (Id, year, month, day) VALUES (1, 0, 0, 0), (2, 0, 0, 0), (3, 0, 0, 0), (4, 0, 0, 0), (5, 0, 0, 0), (6, 0, 0, 0);

INSERT INTO Foods (Id, name, serves, prep_time, cook_time, total_time, ingredients, instructions, description, type) VALUES
 (1, 'Oat and Berry Bowl', '1', '5 mins', '5 mins', '10 mins', '1/2 cup rolled oats;;;1 cup milk;;;1/2 cup berries;;;1 tsp honey', 'Simmer the oats in the milk for 5 minutes.;;;Top with the berries and honey.', 'A warm bowl of oats that keeps you full until lunch.', 1),
 (2, 'Spinach Omelette', '1', '5 mins', '5 mins', '10 mins', '2 eggs;;;1 handful spinach;;;1 tsp olive oil;;;Salt and pepper', 'Beat the eggs with salt and pepper.;;;Wilt the spinach in the oil.;;;Pour in the eggs and cook until set.', 'A quick omelette with greens and protein.', 1),
 (3, 'Banana Yogurt Toast', '1', '5 mins', '2 mins', '7 mins', '1 slice wholegrain bread;;;3 tbsp Greek yogurt;;;1 banana;;;1 pinch cinnamon', 'Toast the bread.;;;Spread the yogurt and lay the banana slices on top.;;;Dust with cinnamon.', 'Sweet, simple and ready in minutes.', 1),
 (4, 'Baked Salmon and Greens', '2', '10 mins', '20 mins', '30 mins', '2 salmon fillets;;;1 head broccoli;;;1 lemon;;;1 tbsp olive oil', 'Heat the oven to 200 C.;;;Lay the salmon and broccoli on a tray with the oil.;;;Bake for 20 minutes and squeeze the lemon over.', 'A light dinner rich in protein and good fats.', 2),
 (5, 'Chicken Stir Fry', '2', '10 mins', '10 mins', '20 mins', '2 chicken breasts;;;1 pepper;;;1 carrot;;;2 tbsp soy sauce', 'Slice the chicken and vegetables.;;;Fry the chicken until golden.;;;Add the vegetables and soy sauce and fry 3 minutes more.', 'Fast, colourful and full of vegetables.', 2),
 (6, 'Lentil Soup', '4', '10 mins', '30 mins', '40 mins', '1 cup red lentils;;;1 onion;;;1 can tomatoes;;;1 l vegetable stock', 'Soften the chopped onion.;;;Add the lentils, tomatoes and stock.;;;Simmer for 30 minutes and blend.', 'A filling soup that is easy to make ahead.', 2),
 (7, 'Quinoa Salad', '2', '10 mins', '15 mins', '25 mins', '1 cup quinoa;;;1 cucumber;;;10 cherry tomatoes;;;1 tbsp olive oil', 'Cook the quinoa and let it cool.;;;Chop the cucumber and tomatoes.;;;Mix everything with the oil.', 'A fresh salad that travels well.', 3),
 (8, 'Turkey Wrap', '1', '5 mins', '0 mins', '5 mins', '1 wholegrain wrap;;;3 slices turkey;;;1 handful lettuce;;;1 tbsp hummus', 'Spread the hummus on the wrap.;;;Add the turkey and lettuce.;;;Roll up tightly.', 'A quick lunch with lean protein.', 3),
 (9, 'Chickpea Bowl', '2', '10 mins', '10 mins', '20 mins', '1 can chickpeas;;;1 cup rice;;;1 avocado;;;1 lime', 'Cook the rice.;;;Warm the chickpeas.;;;Serve with sliced avocado and lime juice.', 'Plant protein and fibre in one bowl.', 3),
 (10, 'Berry Frozen Yogurt', '2', '5 mins', '0 mins', '5 mins', '2 cups frozen berries;;;1/2 cup Greek yogurt;;;1 tbsp honey', 'Blend everything until smooth.;;;Serve at once.', 'A cold treat with no added cream.', 4),
 (11, 'Baked Apples', '2', '5 mins', '25 mins', '30 mins', '2 apples;;;1 tbsp oats;;;1 tsp cinnamon;;;1 tsp honey', 'Core the apples.;;;Fill them with the oats, cinnamon and honey.;;;Bake at 180 C for 25 minutes.', 'Warm and sweet, with fruit as the star.', 4),
 (12, 'Dark Chocolate Bites', '4', '10 mins', '0 mins', '10 mins', '50 g dark chocolate;;;1/2 cup almonds;;;1 tbsp coconut flakes', 'Melt the chocolate.;;;Stir in the almonds.;;;Spoon into small piles, top with coconut and chill.', 'A small bite for a sweet tooth.', 4);

INSERT INTO Quotes (content, tags, favorite, is_view) VALUES
 ('Every plank you hold makes the next one easier.', 'plank', 0, 0),
 ('Thirty days from now you will be glad you started today.', 'start', 0, 0),
 ('Strength grows one second at a time.', 'strength', 0, 0),
 ('Rest days are part of the plan, not a break from it.', 'rest', 0, 0),
 ('Small steps every day add up to big changes.', 'habit', 0, 0),
 ('Your body hears everything your mind says. Keep it kind.', 'mind', 0, 0),
 ('Drink water, sleep well, move often.', 'health', 0, 0),
 ('Progress, not perfection.', 'progress', 0, 0),
 ('The hardest part is getting on the mat.', 'start', 0, 0),
 ('A strong core carries you through the day.', 'core', 0, 0),
 ('Consistency beats intensity.', 'habit', 0, 0),
 ('Finish what you started: one more day.', 'goal', 0, 0);
